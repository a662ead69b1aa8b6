package com.telmerex.mobile.sdk.common;

/** How well the device protects keys. */
public enum SecurityCategory {
    SOFTWARE, HARDWARE
}
