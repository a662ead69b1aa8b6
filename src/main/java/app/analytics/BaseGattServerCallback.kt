package app.analytics

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService

import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.common.tools.HexUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class BaseGattServerCallback : BluetoothGattServerCallback() {

    private val logger: Logger = LoggerFactory.getLogger(BaseGattServerCallback::class.java)!!

    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        GattErrors.gattStatusToMessage(status)
    }

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        device.address
        GattErrors.connectionStateToString(newState)
        GattErrors.gattConnectionStatusToMessage(status)
    }

    override fun onCharacteristicWriteRequest(device: BluetoothDevice,
                                              requestId: Int,
                                              characteristic: BluetoothGattCharacteristic,
                                              prepareWrite: Boolean,
                                              responseNeeded: Boolean,
                                              offset: Int,
                                              value: ByteArray)
    {
        HexUtils.toHex(value)
    }

    override fun onCharacteristicReadRequest(device: BluetoothDevice,
                                             requestId: Int,
                                             offset: Int,
                                             characteristic: BluetoothGattCharacteristic) {
    }

    override fun onDescriptorWriteRequest(device: BluetoothDevice,
                                          requestId: Int,
                                          descriptor: BluetoothGattDescriptor,
                                          prepareWrite: Boolean,
                                          responseNeeded: Boolean,
                                          offset: Int,
                                          value: ByteArray)
    {
    }

    override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
    }

    override fun onDescriptorReadRequest(device: BluetoothDevice,
                                         requestId: Int,
                                         offset: Int,
                                         descriptor: BluetoothGattDescriptor) {
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        GattErrors.gattStatusToMessage(status)
    }
}
