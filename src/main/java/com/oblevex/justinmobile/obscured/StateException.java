package com.oblevex.justinmobile.obscured;

/** An event that the state machine cannot take in its current state. */
public class StateException extends Exception {
    public StateException(String message) {
        super(message);
    }
}
