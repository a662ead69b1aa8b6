package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** A device's display name (tr_device_name). */
public final class DeviceNameRecord implements TableRecord {

    /** The row's columns as read or to be written. */
    public ContentValues values = new ContentValues();

    @Override
    public String getTableName() {
        return "tr_device_name";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"id", "serial_number", "name", "description"};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "TEXT", "TEXT"};
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        values = CursorUtils.rowValues(cursor);
    }

    @Override
    public ContentValues toContentValues() {
        return new ContentValues(values);
    }
}
