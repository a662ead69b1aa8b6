package com.telmerex.mobile.sdk.api.types;

public enum TelmerexMobileSdkPushType {
    FCM, GCM
}
