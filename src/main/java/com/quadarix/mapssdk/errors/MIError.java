package com.quadarix.mapssdk.errors;

/** An SDK error: a numeric code and a message for the user. */
public class MIError {
    public final int code;
    public final String message;

    public MIError(int code) {
        this(code, "Error " + code);
    }

    public MIError(int code, String message) {
        this.code = code;
        this.message = message != null ? message : "Error " + code;
    }

    /** An error caused by an HTTP reply with the given status. */
    public MIError(int code, int httpStatus) {
        this(code, "HTTP status " + httpStatus);
    }

    public MIError(MIErrorEnum error) {
        this(error.code, error.message);
    }

    public MIError(MIError other) {
        this(other.code, other.message);
    }

    @Override
    public String toString() {
        return "MIError{" + code + ", " + message + '}';
    }
}
