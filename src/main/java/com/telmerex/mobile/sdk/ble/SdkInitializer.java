package com.telmerex.mobile.sdk.ble;

/** Run from the static blocks of the GATT and scan classes; no set-up is needed before they are used. */
public final class SdkInitializer {
    public static void initialize() {
    }
}
