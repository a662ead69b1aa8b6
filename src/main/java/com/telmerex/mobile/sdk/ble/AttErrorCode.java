package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothGatt;

/** ATT protocol errors, with the status code sent to the central. */
public enum AttErrorCode {
    AttErrorInvalidHandle(0x01), AttErrorWriteNotPermitted(BluetoothGatt.GATT_WRITE_NOT_PERMITTED),
    AttErrorInvalidOffset(BluetoothGatt.GATT_INVALID_OFFSET), AttErrorInsufficientResources(0x11);

    private final int code;

    AttErrorCode(int code) {
        this.code = code;
    }

    public int get() {
        return code;
    }
}
