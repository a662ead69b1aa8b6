package com.telmerex.mobile.sdk.hce;

/** The AID of a card emulation service could not be made. */
public class AidException extends AidLookupException {
    public AidException(Throwable cause) {
        super("AID could not be built", cause);
    }
}
