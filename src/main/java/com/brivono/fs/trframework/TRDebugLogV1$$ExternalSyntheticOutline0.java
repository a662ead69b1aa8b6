package com.brivono.fs.trframework;

import android.database.Cursor;

public final class TRDebugLogV1$$ExternalSyntheticOutline0 {
    /** A nullable long column read by name. */
    public static Long m(Cursor cursor, String column) {
        return CursorUtils.getLongByName(cursor, column);
    }
}
