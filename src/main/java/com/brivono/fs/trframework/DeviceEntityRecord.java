package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** A device known to the server (tr_device_entity). */
public final class DeviceEntityRecord implements TableRecord {

    /** The row's columns as read or to be written. */
    public ContentValues values = new ContentValues();

    @Override
    public String getTableName() {
        return "tr_device_entity";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"id", "serial_number", "owner_id", "data"};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "INTEGER(8)", "BLOB"};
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
