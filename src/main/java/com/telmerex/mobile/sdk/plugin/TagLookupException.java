package com.telmerex.mobile.sdk.plugin;

public class TagLookupException extends Exception {
    public TagLookupException(String message) {
        super(message);
    }

    public TagLookupException(Throwable cause) {
        super(cause);
    }

    public TagLookupException(String message, Throwable cause) {
        super(message, cause);
    }
}
