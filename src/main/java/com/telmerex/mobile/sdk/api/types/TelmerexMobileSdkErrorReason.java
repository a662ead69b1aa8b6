package com.telmerex.mobile.sdk.api.types;

/** Why an operation failed: the kind of error and its code. */
public interface TelmerexMobileSdkErrorReason {
    /** The order is part of the interface: callers read the ordinal. */
    enum Type {
        OK, SDK_ERROR, HTTP_ERROR, BACKEND_ERROR
    }

    enum SdkError {
        OK(0),
        GENERAL_ERROR(1),
        WRONG_PARAMETER(2),
        NOT_STARTED(5),
        FILE_NOT_FOUND(10),
        FILE_IN_WRONG_STATE(11),
        INTERFACE_NOT_REGISTERED(20),
        BACKEND_CONFIGURATION_ERROR(30),
        BACKEND_COMMUNICATION_ERROR(31),
        SDK_NOT_REGISTERED(40),
        LC_MESSAGE_QUEUE_FULL(50),
        LC_MESSAGE_QUEUE_FOR_BACKEND_FULL(51),
        PASSWORD_QUEUE_FULL(60),
        DEVICE_STORAGE_FULL(70);

        private final int value;

        SdkError(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    Type getReasonType();

    int getErrorCode();

    /** For SDK errors, the code as an SdkError; GENERAL_ERROR otherwise. */
    SdkError getSdkErrorCode();
}
