package com.telmerex.mobile.sdk.transport;

public enum IdMode {
    MobileAppIdMode, ProjectIdMode
}
