package com.telmerex.mobile.sdk.core;

/** Error codes of the SDK; a code's meaning depends on the source it is reported under. */
public enum ErrorCode {
    OK(0), GENERAL_ERROR(1), WRONG_PARAMETER(2), NOT_STARTED(3),
    ACTIVATE_INTERFACE_ERROR(10), DEACTIVATE_INTERFACE_ERROR(11),
    WRONG_FILE_STATE(20), FILE_NOT_FOUND(21), FILE_INVALID(22), FILE_CONVERSION_ERROR(23),
    UNKNOWN_OPERATION(20), INVALID_RESPONSE(21),
    SDK_NOT_REGISTERED(30), INTERFACE_NOT_REGISTERED(31),
    LC_MESSAGE_TO_BACKEND_QUEUE_FULL(40), INVALID_STORAGE_DATA(60), DEVICE_STORAGE_FULL(70);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
