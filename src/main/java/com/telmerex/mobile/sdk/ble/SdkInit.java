package com.telmerex.mobile.sdk.ble;

/** Run from the static blocks of the BLE classes; no set-up is needed before they are used. */
public final class SdkInit {
    public static void init() {
    }
}
