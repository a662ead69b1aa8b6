package com.brivono.fs.trframework;

/** Connection events of one peripheral. */
public interface PeripheralCallback {
    void onConnected(UUPeripheral peripheral);

    void onDisconnected(UUPeripheral peripheral, GattResult error);
}
