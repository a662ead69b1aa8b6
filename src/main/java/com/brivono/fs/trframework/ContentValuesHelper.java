package com.brivono.fs.trframework;

import android.content.ContentValues;

public final class ContentValuesHelper {
    public static void putValue(ContentValues values, String key, Object value) {
        ContentValuesUtils.put(values, key, value);
    }
}
