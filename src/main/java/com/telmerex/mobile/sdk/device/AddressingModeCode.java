package com.telmerex.mobile.sdk.device;

public enum AddressingModeCode {
    APP_ID, PROJECT_ID
}
