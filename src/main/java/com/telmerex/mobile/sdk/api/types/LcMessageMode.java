package com.telmerex.mobile.sdk.api.types;

public enum LcMessageMode {
    CLEARTEXT, ENCRYPTED_MACED
}
