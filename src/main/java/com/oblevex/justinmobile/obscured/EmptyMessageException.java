package com.oblevex.justinmobile.obscured;

/**
 * Runtime exception with an empty message.
 */
public class EmptyMessageException extends RuntimeException {

    public EmptyMessageException() {
        // getMessage returns an empty string, never null.
        super("");
    }
}
