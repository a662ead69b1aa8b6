package com.telmerex.mobile.sdk.transport;

public enum InterfaceEvent {
    InitDone, Enabled, Disabled, Connected, Disconnected, ErrorNotSupported, ErrorNotActivated, ErrorGeneral
}
