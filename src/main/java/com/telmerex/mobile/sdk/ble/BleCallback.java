package com.telmerex.mobile.sdk.ble;

import java.util.UUID;

/** Told by the BLE controller of its state, its services and the data centrals read and write. */
interface BleCallback {
    void onStateChanged(BleState state);

    void onModeChanged(BleMode mode);

    boolean onServiceRequest(BleGattService service, UUID device);

    void onCharacteristicRead(BleGattService service, GattCharacteristicWrapper characteristic, UUID device);

    void onCharacteristicNotify(BleGattService service, GattCharacteristicWrapper characteristic, UUID device);

    void onServiceEnabled(BleGattService service);

    void onServiceDisabled(BleGattService service);
}
