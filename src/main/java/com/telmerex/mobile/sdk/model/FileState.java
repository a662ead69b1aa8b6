package com.telmerex.mobile.sdk.model;

public enum FileState {
    REQUESTED, DEPLOYED, REMOVED
}
