package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A credential ("cookie") in tr_cookie. Its data starts with the type byte (0x33 owner/system
 * credential, 0x34 device credential), then the device serial number (4 bytes, big-endian), the
 * system code (4 bytes) and the access window as two 4-byte second counts from the lock epoch.
 */
public final class CookieRecord implements TableRecord {

    public Long cookieNumber;
    public Integer typeCode;
    public byte[] rawBytes;
    public long serialNumber;
    public long systemCode;
    public Long accessStartDate;
    public Long accessEndDate;
    public String deviceName;
    public String deviceDescription;
    public String accessCategory;
    public String accessCategoryDescription;
    public String ownerName;
    public Long permissionId;
    public String permissionName;
    public String permissionDescription;
    public String cardCategoryName;
    public String cardCategoryDescription;
    public String setId;
    public Double latitude;
    public Double longitude;
    public Long ownerId;
    public Boolean isSystemWideAccess;
    public final HashMap<String, String> metaData = new HashMap<>();

    public void reset() {
        cookieNumber = null;
        typeCode = null;
        rawBytes = null;
        serialNumber = 0;
        systemCode = 0;
        accessStartDate = accessEndDate = null;
        deviceName = deviceDescription = accessCategory = accessCategoryDescription = ownerName = null;
        permissionId = null;
        permissionName = permissionDescription = cardCategoryName = cardCategoryDescription = setId = null;
        latitude = longitude = null;
        ownerId = null;
        isSystemWideAccess = null;
        metaData.clear();
    }

    /** Keeps the bytes and reads the fields they carry. */
    public void setData(byte[] data) {
        parseBytes(data);
    }

    public void parseBytes(byte[] data) {
        rawBytes = data;
        if (data == null || data.length == 0) {
            return;
        }
        typeCode = data[0] & 0xFF;
        if (data.length >= 5) {
            serialNumber = readUInt32BigEndian(data, 1);
        }
        if (data.length >= 9) {
            systemCode = readUInt32BigEndian(data, 5);
        }
        if (data.length >= 17) {
            long base = DateFormatter.getBaseTimeMillis();
            accessStartDate = base + readUInt32BigEndian(data, 9) * 1000L;
            accessEndDate = base + readUInt32BigEndian(data, 13) * 1000L;
        }
    }

    private static long readUInt32BigEndian(byte[] b, int o) {
        return ((b[o] & 0xFFL) << 24) | ((b[o + 1] & 0xFFL) << 16) | ((b[o + 2] & 0xFFL) << 8) | (b[o + 3] & 0xFFL);
    }

    /** The current columns of tr_cookie. */
    public static Map<String, String> columnTypes() {
        Map<String, String> m = legacyColumnTypes();
        m.put("card_category_name", "TEXT");
        m.put("card_category_desc", "TEXT");
        m.put("set_id", "TEXT");
        m.put("latitude", "REAL");
        m.put("longitude", "REAL");
        m.put("owner_id", "INTEGER(8)");
        m.put("system_wide", "INTEGER(4)");
        return m;
    }

    /** The columns of the first tr_cookie layout. */
    public static Map<String, String> legacyColumnTypes() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("number", "INTEGER PRIMARY KEY AUTOINCREMENT");
        m.put("type", "INTEGER(4)");
        m.put("data", "BLOB");
        m.put("serial_number", "INTEGER(8)");
        m.put("system_code", "INTEGER(8)");
        m.put("access_start", "INTEGER(8)");
        m.put("access_end", "INTEGER(8)");
        m.put("device_name", "TEXT");
        m.put("device_desc", "TEXT");
        m.put("access_category", "TEXT");
        m.put("access_category_desc", "TEXT");
        m.put("owner_name", "TEXT");
        m.put("permission_id", "INTEGER(8)");
        m.put("permission_name", "TEXT");
        m.put("permission_desc", "TEXT");
        return m;
    }

    @Override
    public String getTableName() {
        return "tr_cookie";
    }

    @Override
    public String[] getColumnNames() {
        return columnTypes().keySet().toArray(new String[0]);
    }

    @Override
    public String[] getColumnTypes() {
        return columnTypes().values().toArray(new String[0]);
    }

    @Override
    public void loadFromCursor(Cursor c) {
        parseBytes(c.getBlob(c.getColumnIndex("data")));
        cookieNumber = CursorUtils.getLongByName(c, "number");
        Long type = CursorUtils.getLongByName(c, "type");
        typeCode = type != null ? Integer.valueOf(type.intValue()) : typeCode;
        Long serial = CursorUtils.getLongByName(c, "serial_number");
        serialNumber = serial != null ? serial : serialNumber;
        Long system = CursorUtils.getLongByName(c, "system_code");
        systemCode = system != null ? system : systemCode;
        Long start = CursorUtils.getLongByName(c, "access_start");
        accessStartDate = start != null ? start : accessStartDate;
        Long end = CursorUtils.getLongByName(c, "access_end");
        accessEndDate = end != null ? end : accessEndDate;
        deviceName = c.getString(c.getColumnIndex("device_name"));
        deviceDescription = c.getString(c.getColumnIndex("device_desc"));
        accessCategory = c.getString(c.getColumnIndex("access_category"));
        accessCategoryDescription = c.getString(c.getColumnIndex("access_category_desc"));
        ownerName = c.getString(c.getColumnIndex("owner_name"));
        permissionId = CursorUtils.getLongByName(c, "permission_id");
        permissionName = c.getString(c.getColumnIndex("permission_name"));
        permissionDescription = c.getString(c.getColumnIndex("permission_desc"));
        cardCategoryName = c.getString(c.getColumnIndex("card_category_name"));
        cardCategoryDescription = c.getString(c.getColumnIndex("card_category_desc"));
        setId = c.getString(c.getColumnIndex("set_id"));
        int lat = c.getColumnIndex("latitude"), lng = c.getColumnIndex("longitude");
        latitude = c.isNull(lat) ? null : c.getDouble(lat);
        longitude = c.isNull(lng) ? null : c.getDouble(lng);
        ownerId = CursorUtils.getLongByName(c, "owner_id");
        Long wide = CursorUtils.getLongByName(c, "system_wide");
        isSystemWideAccess = wide != null ? wide == 1 : null;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues v = new ContentValues();
        ContentValuesUtils.put(v, "number", cookieNumber);
        ContentValuesUtils.put(v, "type", typeCode);
        ContentValuesUtils.put(v, "data", rawBytes);
        ContentValuesUtils.put(v, "serial_number", serialNumber);
        ContentValuesUtils.put(v, "system_code", systemCode);
        ContentValuesUtils.put(v, "access_start", accessStartDate);
        ContentValuesUtils.put(v, "access_end", accessEndDate);
        ContentValuesUtils.put(v, "device_name", deviceName);
        ContentValuesUtils.put(v, "device_desc", deviceDescription);
        ContentValuesUtils.put(v, "access_category", accessCategory);
        ContentValuesUtils.put(v, "access_category_desc", accessCategoryDescription);
        ContentValuesUtils.put(v, "owner_name", ownerName);
        ContentValuesUtils.put(v, "permission_id", permissionId);
        ContentValuesUtils.put(v, "permission_name", permissionName);
        ContentValuesUtils.put(v, "permission_desc", permissionDescription);
        ContentValuesUtils.put(v, "card_category_name", cardCategoryName);
        ContentValuesUtils.put(v, "card_category_desc", cardCategoryDescription);
        ContentValuesUtils.put(v, "set_id", setId);
        ContentValuesUtils.put(v, "latitude", latitude);
        ContentValuesUtils.put(v, "longitude", longitude);
        ContentValuesUtils.put(v, "owner_id", ownerId);
        ContentValuesUtils.put(v, "system_wide", isSystemWideAccess);
        return v;
    }
}
