package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** A row type of the framework's database: its table, columns and the mapping of a row. */
public interface TableRecord {
    String getTableName();

    String[] getColumnNames();

    String[] getColumnTypes();

    /** The PRIMARY KEY constraint's column(s), or null when a column type declares it. */
    default String getPrimaryKey() {
        return null;
    }

    default String getSelectionClause() {
        return null;
    }

    default String getConstraints() {
        return null;
    }

    void loadFromCursor(Cursor cursor);

    ContentValues toContentValues();
}
