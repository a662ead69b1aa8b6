package com.telmerex.mobile.sdk.model;

public enum ProtectionType {
    NONE, NO_PROTECTION, SW_PROTECTION, HW_PROTECTION, OS_PROTECTION
}
