package com.telmerex.mobile.sdk.api.types;

public enum TelmerexNeonFileState {
    REQUESTED, DEPLOYED, REMOVED
}
