package com.telmerex.mobile.sdk.common;

/** A numeric error code, whose meaning depends on where it came from, and its message. */
public class ErrorDetail {
    public final int code;
    public final String message;

    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
