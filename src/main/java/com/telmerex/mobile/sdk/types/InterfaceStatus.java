package com.telmerex.mobile.sdk.types;

public enum InterfaceStatus {
    InterfaceStateUnknown, InterfaceStateInitDone, InterfaceStateEnabled, InterfaceStateDisabled, InterfaceStateConnected, InterfaceStateDisconnected, InterfaceStateErrorGeneral, InterfaceStateErrorNotActivated, InterfaceStateErrorNotSupported
}
