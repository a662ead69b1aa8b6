package com.telmerex.mobile.sdk.ble;

/** Build-time switches of the BLE library. */
public final class BleFeatureSupport {
    /** Whether the radio is simulated instead of the device's adapter; it never is in the app. */
    public static boolean isSimulated() {
        return false;
    }

    /** Whether BLE counts as available whatever the device reports; it doesn't. */
    public static boolean isAvailable() {
        return false;
    }
}
