package com.brivono.fs.trframework;

/** Why a GATT operation ended without success. */
public enum GattStatus {
    Error,
    Timeout,
    NotConnected,
    Disconnected
}
