package com.telmerex.mobile.sdk.api.types;

public enum RfInterfaceState {
    UNKNOWN, NOT_SUPPORTED, NOT_HARDWARE_ENABLED, HARDWARE_ENABLED, ACTIVATED, DEACTIVATED
}
