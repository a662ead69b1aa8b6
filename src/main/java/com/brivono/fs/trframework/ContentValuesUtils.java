package com.brivono.fs.trframework;

import android.content.ContentValues;

/** Puts a value under its column, or a SQL NULL for a null value. */
public final class ContentValuesUtils {
    public static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Boolean) {
            values.put(key, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }

    public static void putString(ContentValues values, String key, String value) {
        put(values, key, value);
    }
}
