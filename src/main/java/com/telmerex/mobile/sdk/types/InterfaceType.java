package com.telmerex.mobile.sdk.types;

public enum InterfaceType {
    UNKNOWN, BLE, HCE
}
