package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** A finished remote programming, to report to the server (tr_remote_programming_completion). */
public final class RemoteProgrammingCompletion implements TableRecord {

    /** The row's columns as read or to be written. */
    public ContentValues values = new ContentValues();

    @Override
    public String getTableName() {
        return "tr_remote_programming_completion";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"id", "remote_programming_id", "serial_number", "timestamp", "result"};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(4)"};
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
