package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** One key/value of a cookie's meta data (tr_cookie_meta_data). */
public final class CookieMetaRecord implements TableRecord {

    public Long cookieNumber;
    public String key;
    public String value;

    @Override
    public String getTableName() {
        return "tr_cookie_meta_data";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"cookie_number", "key", "val"};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"INTEGER(8)", "TEXT", "TEXT"};
    }

    @Override
    public void loadFromCursor(Cursor c) {
        cookieNumber = CursorUtils.getLongByName(c, "cookie_number");
        key = c.getString(c.getColumnIndex("key"));
        value = c.getString(c.getColumnIndex("val"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues v = new ContentValues();
        ContentValuesUtils.put(v, "cookie_number", cookieNumber);
        ContentValuesUtils.put(v, "key", key);
        ContentValuesUtils.put(v, "val", value);
        return v;
    }
}
