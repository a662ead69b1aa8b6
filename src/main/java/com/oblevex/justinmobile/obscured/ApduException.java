package com.oblevex.justinmobile.obscured;

/** An APDU that could not be processed. */
public class ApduException extends RuntimeException {
    public ApduException(String message) {
        super(message);
    }
}
