package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;

/** The end of a write to, or a notification change of, a characteristic; error null on success. */
public interface CharacteristicCallback {
    void onResult(UUPeripheral peripheral, BluetoothGattCharacteristic characteristic, GattResult error);
}
