package com.telmerex.mobile.sdk.ble;

public enum BleAccess {
    BleAccessNotSet, RO, WO, RW
}
