package com.telmerex.mobile.sdk.api.types;

/** Whether files start active as the project designs them, or always active. */
public enum TelmerexNeonFileDefaultMode {
    BY_DESIGN, ACTIVE
}
