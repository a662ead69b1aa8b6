package com.telmerex.mobile.sdk.cards;

public class CardStoreException extends Exception {
    public CardStoreException(String message) {
        super(message);
    }

    public CardStoreException(Throwable cause) {
        super(cause);
    }

    public CardStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
