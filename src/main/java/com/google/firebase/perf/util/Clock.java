package com.google.firebase.perf.util;

/**
 * Text for a code in an error message.
 */
public final class Clock {

    private Clock() {
    }

    public static String zza(int code) {
        return String.valueOf(code);
    }
}
