package com.telmerex.mobile.sdk.hce;

/** A card emulation service could not be found, built or changed. */
public class AidLookupException extends Exception {
    public AidLookupException(String message, Throwable cause) {
        super(message, cause);
    }
}
