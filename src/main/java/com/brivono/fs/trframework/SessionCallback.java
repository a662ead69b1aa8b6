package com.brivono.fs.trframework;

/** Told each time a live peripheral session refreshes its signal strength. */
public interface SessionCallback {
    default void onRssiUpdated(UUPeripheral peripheral, int rssi) {
    }
}
