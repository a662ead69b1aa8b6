package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;

/** A debug log entry of the current tr_debug_log layout, which adds the upload state. */
public final class DebugLogRecord extends TRDebugLogV1 {

    /** 0 local only, 1 to be uploaded. */
    public Integer uploadState;

    @Override
    public String[] getColumnNames() {
        String[] names = super.getColumnNames();
        String[] all = Arrays.copyOf(names, names.length + 1);
        all[names.length] = "upload_state";
        return all;
    }

    @Override
    public String[] getColumnTypes() {
        String[] types = super.getColumnTypes();
        String[] all = Arrays.copyOf(types, types.length + 1);
        all[types.length] = "INTEGER(4)";
        return all;
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        super.loadFromCursor(cursor);
        Long state = CursorUtils.getLongByName(cursor, "upload_state");
        uploadState = state != null ? state.intValue() : null;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        ContentValuesUtils.put(values, "upload_state", uploadState);
        return values;
    }
}
