package com.telmerex.mobile.sdk.platform;

public enum OsType {
    ANDROID
}
