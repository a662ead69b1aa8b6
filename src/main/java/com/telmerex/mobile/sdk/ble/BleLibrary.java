package com.telmerex.mobile.sdk.ble;

import java.util.UUID;

/** Told by the GATT server of connections, services and characteristic access. */
interface BleLibrary {
    boolean onServiceRequest(BleGattService service, GattCharacteristicWrapper characteristic, UUID device, int transactionId);

    void onCharacteristicRead(BleGattService service, GattCharacteristicWrapper characteristic, UUID device, int characteristicId);

    void onCharacteristicNotify(BleGattService service, GattCharacteristicWrapper characteristic, UUID device, int characteristicId);

    void onConnectionStateChanged(BleConnectionState connectionState);

    void onServiceEnabled(BleGattService service);

    void onServiceDisabled(BleGattService service);

    void enableServicesRetry();
}
