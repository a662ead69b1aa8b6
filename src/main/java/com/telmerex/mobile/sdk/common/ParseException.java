package com.telmerex.mobile.sdk.common;

/** Data from the backend could not be read. */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
