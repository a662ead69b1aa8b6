package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

import java.util.Locale;

/** A photo of a site owner (tr_owner_photo); the image itself is kept in the binary data store. */
public final class OwnerPhoto implements TableRecord, JsonSerializable {

    public Long id;
    public Long ownerId;
    public String name;
    public long lastUpdate;
    /** The image as received, until it is written to the data store. */
    public byte[] binaryData;

    public String getImageFileName() {
        return String.format(Locale.US, "owner_%d_photo_%s", ownerId != null ? ownerId : 0L, name);
    }

    @Override
    public void fillFromJson(JSONObject json) {
        name = JsonHelper.getString(json, "Name");
        binaryData = JsonHelper.getBytes(json, "BinaryData");
        Long update = JsonHelper.getTimestamp(json, "BinaryUpdateDate");
        lastUpdate = update != null ? update : 0L;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        JsonHelper.put(json, "Name", name);
        JsonHelper.put(json, "BinaryUpdateDate", DateFormatter.toIsoString(lastUpdate));
        return json;
    }

    @Override
    public String getTableName() {
        return "tr_owner_photo";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"id", "owner_id", "name", "last_update"};
    }

    @Override
    public String[] getColumnTypes() {
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "TEXT", "INTEGER(8)"};
    }

    @Override
    public void loadFromCursor(Cursor c) {
        id = CursorUtils.getLongByName(c, "id");
        ownerId = CursorUtils.getLongByName(c, "owner_id");
        name = c.getString(c.getColumnIndex("name"));
        Long update = CursorUtils.getLongByName(c, "last_update");
        lastUpdate = update != null ? update : 0L;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues v = new ContentValues();
        ContentValuesUtils.put(v, "id", id);
        ContentValuesUtils.put(v, "owner_id", ownerId);
        ContentValuesUtils.put(v, "name", name);
        ContentValuesUtils.put(v, "last_update", lastUpdate);
        return v;
    }
}
