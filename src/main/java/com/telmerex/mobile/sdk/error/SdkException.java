/*
 * Checked SDK exception built from a message, a cause, or both; being final, it has no subclasses.
 */
package com.telmerex.mobile.sdk.error;

public final class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
