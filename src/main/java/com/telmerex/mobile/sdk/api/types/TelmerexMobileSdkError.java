package com.telmerex.mobile.sdk.api.types;

/** The operation that a status reports on, or OK. */
public enum TelmerexMobileSdkError {
    OK(0),
    GENERAL_ERROR(1),
    REGISTRATION_FAILED(2),
    UNREGISTER_FAILED(3),
    SYNCHRONIZE_FAILED(4),
    REQUEST_REMOVE_FILE_FAILED(5),
    ACTIVATE_FILE_FAILED(6),
    DEACTIVATE_FILE_FAILED(7),
    ACTIVATE_RF_INTERFACE_FAILED(8),
    DEACTIVATE_RF_INTERFACE_FAILED(9),
    LC_MESSAGE_SEND_FAILED(10);

    private final int value;

    TelmerexMobileSdkError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
