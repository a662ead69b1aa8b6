package com.brivono.fs.trframework;

/** The end of a GATT operation; error is null on success. */
public interface GattCallback {
    void onComplete(UUPeripheral peripheral, GattResult error);
}
