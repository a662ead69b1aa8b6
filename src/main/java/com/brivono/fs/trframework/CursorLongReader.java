package com.brivono.fs.trframework;

import android.database.Cursor;

public final class CursorLongReader {
    /** A nullable long column read by name. */
    public static Long getLong(Cursor cursor, String column) {
        return CursorUtils.getLongByName(cursor, column);
    }
}
