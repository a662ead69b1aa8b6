package com.telmerex.mobile.sdk.api.types;

public enum RfInterface {
    BLE, NFC_HCE
}
