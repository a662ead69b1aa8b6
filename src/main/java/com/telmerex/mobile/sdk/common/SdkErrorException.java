package com.telmerex.mobile.sdk.common;

/** An exception that carries an SDK error. */
public class SdkErrorException extends Exception {
    private final SdkError error;

    public SdkErrorException(SdkError error) {
        this(error, null);
    }

    public SdkErrorException(SdkError error, Throwable cause) {
        super(error != null && error.detail != null ? error.detail.message : null, cause);
        this.error = error;
    }

    public SdkError getError() {
        return error;
    }

    public SdkResult getSdkError() {
        return error;
    }
}
