package app.analytics

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor

/** Takes what a remote device asks of the GATT server (see GattServerCallback). */
interface RequestHandler {
    fun onCharacteristicWrite(device: BluetoothDevice, value: ByteArray)

    fun onDeviceConnected(device: BluetoothDevice)

    fun onDeviceDisconnected(device: BluetoothDevice)

    fun onNotificationsEnabled(device: BluetoothDevice, descriptor: BluetoothGattDescriptor)

    fun onNotificationsDisabled(device: BluetoothDevice)

    fun onNotificationReady(device: BluetoothDevice)

    fun onMtuChanged(device: BluetoothDevice, mtu: Int)
}
