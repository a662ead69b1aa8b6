package com.telmerex.mobile.sdk.rfinterface;

import com.telmerex.mobile.sdk.core.ErrorCode;

/** Configuring or using a radio interface failed. */
public class RfInterfaceException extends Exception {
    private final ErrorCode errorCode;

    public RfInterfaceException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public RfInterfaceException(ErrorCode errorCode) {
        this(errorCode, errorCode.name());
    }

    public String getDetail() {
        return getMessage();
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
