// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): a failed SDK API call with its error code.
package com.assaabloy.mobilekeys.api.internal.util;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

public class ApiException extends Exception {
    private final InternalErrorCode errorCode;

    public ApiException(String message, InternalErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public InternalErrorCode getErrorCode() {
        return errorCode;
    }
}
