package com.brivono.fs.trframework

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Marks notifications as enabled in the session's cookie state and
 * runs the completion callback.
 *
 * @property session the owning [DeviceConnection]
 * @property callback the completion callback to invoke afterwards
 */
class NotifyEnabler(
    private val session: DeviceConnection,
    private val callback: DeviceConnection.Completion
) : CharacteristicCallback {

    /**
     * notifyEnabled is set and the callback finished whatever c1 holds, including a non-null
     * result.
     */
    override fun onResult(
        peripheral: UUPeripheral,
        characteristic: BluetoothGattCharacteristic,
        c1: GattResult?
    ) {
        session.cookieState.notifyEnabled = true
        DeviceConnection.finishOk(callback)
    }
}
