package com.solretix.a;

import java.util.Locale;

public final class StringUtil {
    /** Trimmed and lower-cased, for comparing setting values. */
    public static String normalize(String value) {
        return value.trim().toLowerCase(Locale.ROOT);
    }
}
