// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): a failed SDK call with its error code.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {
    public enum ErrorCode {
        ENDPOINT_NOT_SETUP, INVALID_INVITATION_CODE, DEVICE_SETUP_FAILED, INTERNAL_ERROR,
        SDK_INCOMPATIBLE, DEVICE_NOT_ELIGIBLE, SERVER_UNREACHABLE, SDK_BUSY
    }

    private final ErrorCode errorCode;

    public MobileKeysException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorStatus() {
        return getMessage();
    }

    public String getCauseMessage() {
        return getCause() != null ? getCause().getMessage() : getMessage();
    }
}
