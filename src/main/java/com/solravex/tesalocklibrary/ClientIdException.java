package com.solravex.tesalocklibrary;

public class ClientIdException extends RuntimeException {
    public ClientIdException(String message) {
        super(message);
    }
}
