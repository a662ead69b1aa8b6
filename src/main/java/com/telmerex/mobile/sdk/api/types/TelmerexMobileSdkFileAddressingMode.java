package com.telmerex.mobile.sdk.api.types;

public enum TelmerexMobileSdkFileAddressingMode {
    LC_MOBILE_APP_ID, LC_PROJECT_ID
}
