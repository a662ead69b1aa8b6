package com.quadarix.mapssdk.errors;

/** Thrown in developer mode when the SDK is used out of order. */
public class QuadaRixException extends RuntimeException {
    public QuadaRixException(String message) {
        super(message);
    }
}
