package com.telmerex.mobile.sdk.ble;

public class BleLibException extends Exception {
    public BleLibException(String message) {
        super(message);
    }

    public BleLibException(Throwable cause) {
        super(cause);
    }

    public BleLibException(String message, Throwable cause) {
        super(message, cause);
    }
}
