package com.solravex.tesalocklibrary;

public class TokenUnavailableException extends RuntimeException {
    public TokenUnavailableException(String message) {
        super(message);
    }
}
