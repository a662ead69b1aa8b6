package app.analytics

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback

/** The Bluetooth callback of a GATT client: hands the agreed MTU to the client. */
open class ClientCallback(private val client: BaseGattClient) : BluetoothGattCallback() {
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            client.onMtuChanged(mtu)
        }
    }
}
