package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** One setting in tr_config: an id with a text, integer, real or blob value. */
public final class TRConfig implements TableRecord {

    public String id;
    public String stringValue;
    public Long intValue;
    public Double doubleValue;
    public byte[] bytesValue;

    public TRConfig() {
    }

    public TRConfig(String id, boolean value) {
        this.id = id;
        this.intValue = value ? 1L : 0L;
    }

    public TRConfig(String id, long value) {
        this.id = id;
        this.intValue = value;
    }

    public TRConfig(String id, byte[] value) {
        this.id = id;
        this.bytesValue = value;
    }

    public int getIntValue() {
        return intValue != null ? intValue.intValue() : 0;
    }

    public long getLongValue() {
        return intValue != null ? intValue : 0L;
    }

    public String getLookupSelection() {
        return "id = ?";
    }

    public String[] getLookupSelectionArgs() {
        return new String[]{id};
    }

    @Override
    public String getTableName() {
        return "tr_config";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"id", "string_value", "int_value", "double_value", "bytes_value"};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"TEXT PRIMARY KEY", "TEXT", "INTEGER(8)", "REAL", "BLOB"};
    }

    @Override
    public void loadFromCursor(Cursor c) {
        id = c.getString(c.getColumnIndex("id"));
        stringValue = c.getString(c.getColumnIndex("string_value"));
        intValue = CursorUtils.getLongByName(c, "int_value");
        int i = c.getColumnIndex("double_value");
        doubleValue = c.isNull(i) ? null : c.getDouble(i);
        bytesValue = c.getBlob(c.getColumnIndex("bytes_value"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues v = new ContentValues();
        ContentValuesUtils.put(v, "id", id);
        ContentValuesUtils.put(v, "string_value", stringValue);
        ContentValuesUtils.put(v, "int_value", intValue);
        ContentValuesUtils.put(v, "double_value", doubleValue);
        ContentValuesUtils.put(v, "bytes_value", bytesValue);
        return v;
    }
}
