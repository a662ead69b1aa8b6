package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.common.SdkErrorException;

public class SdkInternalException extends SdkErrorException {
    public SdkInternalException(SdkError error) {
        super(error);
    }

    public SdkInternalException(SdkError error, Throwable cause) {
        super(error, cause);
    }
}
