package com.telmerex.mobile.sdk.hce;

public enum AdapterState {
    NfcAdapterStateOff, NfcAdapterStateOn
}
