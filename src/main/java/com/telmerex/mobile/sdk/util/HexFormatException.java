package com.telmerex.mobile.sdk.util;

/** Text that should be hex digits is not. */
public class HexFormatException extends IllegalArgumentException {
    public HexFormatException(String message) {
        super(message);
    }
}
