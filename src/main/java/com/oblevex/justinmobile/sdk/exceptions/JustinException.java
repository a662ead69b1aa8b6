package com.oblevex.justinmobile.sdk.exceptions;

/** An error of the lock opening, by its numeric code (400 and up). */
public class JustinException extends Exception {
    public final int errorCode;

    public JustinException(int errorCode) {
        super("Lock opening error " + errorCode);
        this.errorCode = errorCode;
    }
}
