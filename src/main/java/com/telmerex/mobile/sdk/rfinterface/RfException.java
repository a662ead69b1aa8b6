package com.telmerex.mobile.sdk.rfinterface;

import com.telmerex.mobile.sdk.core.ErrorCode;

/** A radio interface request failed. */
public class RfException extends Exception {
    private final ErrorCode errorCode;

    public RfException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
