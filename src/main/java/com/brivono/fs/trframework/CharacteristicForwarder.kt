/*
 * Adapts a CharacteristicCallback to a GattCallback.
 */
package com.brivono.fs.trframework

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Forwards BLE characteristic results to the underlying [GattCallback].
 */
class CharacteristicForwarder(
    private val forward: GattCallback
) : CharacteristicCallback {

    override fun onResult(
        peripheral: UUPeripheral,
        characteristic: BluetoothGattCharacteristic,
        c: GattResult?
    ) {
        // The characteristic is dropped, so only the peripheral and the possibly null result reach
        // onComplete, and the receiver cannot tell which characteristic finished.
        forward.onComplete(peripheral, c)
    }
}
