package com.telmerex.mobile.sdk.ble;

public enum BleMode {
    BleLibModeMaster, BleLibModeSlave
}
