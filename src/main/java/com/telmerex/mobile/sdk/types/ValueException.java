package com.telmerex.mobile.sdk.types;

/** A stored value is not in the form expected. */
public class ValueException extends RuntimeException {
    public ValueException(String message) {
        super(message);
    }
}
