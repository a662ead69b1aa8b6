package com.telmerex.mobile.sdk.types;

public enum InterfaceState {
    Unknown, MobileAppIdMode, ProjectIdMode
}
