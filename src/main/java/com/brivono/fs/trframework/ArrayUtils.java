package com.brivono.fs.trframework;

public final class ArrayUtils {
    /** The strings joined by ", ". */
    public static String format(String[] items) {
        return items != null ? String.join(", ", items) : "";
    }
}
