package com.telmerex.mobile.sdk.config;

public enum ProtectionMode {
    NONE, PLAINTEXT, SOFTWARE, HARDWARE, OS
}
