package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.common.ErrorDetail;
import com.telmerex.mobile.sdk.common.SdkError;

public final class ErrorFactory {
    /** A core error with the given code (0 is success); the cause is kept in the message. */
    public static SdkError create(int code, String message, Throwable cause) {
        String text = cause != null && cause.getMessage() != null ? message + ": " + cause.getMessage() : message;
        return new SdkError(code == ErrorCode.OK.getCode() ? SdkError.Category.OK : SdkError.Category.CORE_ERROR,
                new ErrorDetail(code, text));
    }
}
