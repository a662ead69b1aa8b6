/*
 * Seven-value enum of hardware states, from UNKNOWN through ACTIVATED and DEACTIVATED.
 */
package com.telmerex.mobile.sdk.device;

public enum HardwareState {
    UNKNOWN,
    OTHER,
    NOT_HW_ENABLED,
    HW_ENABLED,
    NOT_SUPPORTED,
    ACTIVATED,
    DEACTIVATED
}
