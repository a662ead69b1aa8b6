package com.telmerex.mobile.sdk.common;

/** Data from the backend could not be read. */
public class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }
}
