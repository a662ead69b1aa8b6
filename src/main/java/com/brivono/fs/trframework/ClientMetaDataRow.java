/*
 * Maps one key/value pair to a two-column table row: loadFromCursor reads it from a Cursor and
 * toContentValues writes it to ContentValues. Both methods, getColumnNames and getTableName use
 * the private constants for the key and val columns and the table name, so renaming a column in
 * one constant changes all of them together. getColumnTypes lists its types in the same order as
 * getColumnNames.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Represents a row in tr_client_meta_data Table.
 */
public final class ClientMetaDataRow implements TableRecord {

    public String key;

    public String value;

    @Override
    public void loadFromCursor(Cursor cursor) {
        // The cursor must include both the key and val columns, or getColumnIndex yields -1.
        this.key = cursor.getString(cursor.getColumnIndex(_KEY));
        this.value = cursor.getString(cursor.getColumnIndex(_VALUE));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        ContentValuesUtils.putString(values, ClientMetaDataRow._KEY, this.key);
        ContentValuesUtils.putString(values, ClientMetaDataRow._VALUE, this.value);

        return values;
    }

    @Override
    public String getPrimaryKey() {
        // Returns the column name, not this row's key value.
        return ClientMetaDataRow._KEY;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{ClientMetaDataRow._KEY, ClientMetaDataRow._VALUE};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"TEXT", "TEXT"};
    }

    @Override
    public String toString() {
        try {
            return String.format("key=%s, value=%s", this.key, this.value);
        } catch (Exception ex) {
        }

        return super.toString();
    }

    private final static String _TABLE_NAME = "tr_client_meta_data";

    private final static String _KEY = "key";

    /**
     * The stored column is named val, while the field is named value.
     */
    private final static String _VALUE = "val";

    @Override
    public String getTableName() {
        return ClientMetaDataRow._TABLE_NAME;
    }
}
