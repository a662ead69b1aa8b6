package com.brivono.fs.trframework;

public final class ValueFormatter {
    public static String format(Object value) {
        return String.valueOf(value);
    }
}
