package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

public final class CursorUtils {
    /** The column's value, or null when the column is missing or null. */
    public static Long getLongByName(Cursor cursor, String column) {
        int i = cursor.getColumnIndex(column);
        return (i < 0 || cursor.isNull(i)) ? null : cursor.getLong(i);
    }

    /** Every column of the cursor's current row. */
    public static ContentValues rowValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String name = cursor.getColumnName(i);
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER: values.put(name, cursor.getLong(i)); break;
                case Cursor.FIELD_TYPE_FLOAT: values.put(name, cursor.getDouble(i)); break;
                case Cursor.FIELD_TYPE_BLOB: values.put(name, cursor.getBlob(i)); break;
                case Cursor.FIELD_TYPE_STRING: values.put(name, cursor.getString(i)); break;
                default: values.putNull(name); break;
            }
        }
        return values;
    }
}
