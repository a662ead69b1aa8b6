package com.telmerex.mobile.sdk.serialization;

public class ObjectSerializationException extends Exception {
    public ObjectSerializationException(String message) {
        super(message);
    }

    public ObjectSerializationException(Throwable cause) {
        super(cause);
    }

    public ObjectSerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
