package com.telmerex.mobile.sdk.hce;

public enum HceState {
    HceStateInit, HceStateInitDone, HceStateIdle, HceStateNotActive, HceStateConnected, HceStateDisconnected, HceStateActive, HceStateErrorNotSupported
}
