package com.oblevex.justinmobile.obscured;

/** Data from the lock that is not in the form expected. */
public class InvalidDataException extends RuntimeException {
    public InvalidDataException(String message) {
        super(message);
    }
}
