package com.telmerex.mobile.sdk.data;

public enum PushType {
    FCM, GCM
}
