/*
 * Holds one observed beacon advertisement, both as a row of the tr_beacon table and as a JSON
 * object. The peripheral constructor takes a snapshot of a scan result together with the app and
 * lock-screen state. toContentValues and the column arrays give DatabaseHelper what it needs to
 * insert and query. loadFromCursor rebuilds a record from a row that queryList selected, using
 * getColumnNames as its projection. toJsonObject renders a record under its own key names, which
 * differ from the column names.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Fields are boxed types so that a value can be missing; most stay null until the peripheral
 * constructor or loadFromCursor fills them.
 */
public final class BeaconRecord implements TableRecord, JsonSerializable {
    /**
     * Set only by loadFromCursor from the id column; toContentValues never writes it, so SQLite
     * assigns the AUTOINCREMENT key on insert.
     */
    public Long recordId;
    public String scanId;
    public String macAddress;
    public Integer rssi;
    public byte[] beaconData;
    public Long serialNumber;
    public Long systemCode;
    public Boolean isFullBeacon;
    public Long timestamp;
    public Boolean isBackground;
    public Boolean isPhoneLocked;
    public String frameworkVersion;
    public String osVersion;
    public String osPlatform;
    public Integer batteryCapacity;
    public Integer eventCounter;
    public byte[] eventData;
    public Boolean doorUnlocked;
    public Boolean doorOpen;
    public Boolean deadbolt;
    public Boolean rtcReset;

    public BeaconRecord() {
    }

    /**
     * scanId, recordId, frameworkVersion, osVersion and osPlatform are not set here; they stay
     * null until a caller assigns them or the record is loaded from a row.
     */
    public BeaconRecord(TRPeripheral peripheral) {
        // Milliseconds since the epoch, kept in the INTEGER(8) timestamp column.
        this.timestamp = System.currentTimeMillis();
        this.macAddress = peripheral.getMacAddress();
        this.isFullBeacon = peripheral.isReady();
        this.systemCode = peripheral.crc;
        this.serialNumber = peripheral.versionMajor;
        this.beaconData = peripheral.beaconBytes;
        this.rssi = peripheral.rssi;
        this.isBackground = TRAppLifecycleObserver.getAppState() == AppState.Background;
        this.isPhoneLocked = TRAppLifecycleObserver.isPhoneLocked();
        this.batteryCapacity = peripheral.featureCount;

        // The first event counter element found in the advertisement, if any
        Integer counter = null;
        // With no records list, eventCounter stays null. EventDataElement extends
        // EventCounterElement, so this match also accepts an event data element; whichever of the
        // two comes first in the list supplies the counter.
        if (peripheral.records != null) {
            Iterator iterator = peripheral.records.iterator();

            while (iterator.hasNext()) {
                BinaryRecord element = (BinaryRecord) iterator.next();
                if (element instanceof EventCounterElement) {
                    counter = ((EventCounterElement) element).value;
                    break;
                }
            }
        }

        this.eventCounter = counter;
        // The first event data element found in the advertisement, if any
        byte[] data = null;
        // Only EventDataElement matches here. An advertisement that carries only a plain counter
        // element therefore leaves eventData null while still setting eventCounter.
        if (peripheral.records != null) {
            Iterator iterator = peripheral.records.iterator();

            while (iterator.hasNext()) {
                BinaryRecord element = (BinaryRecord) iterator.next();
                if (element instanceof EventDataElement) {
                    data = ((EventDataElement) element).data;
                    break;
                }
            }
        }

        this.eventData = data;
        // Status flag bits reported by the lock
        this.doorUnlocked = peripheral.hasFeature(1);
        this.doorOpen = peripheral.hasFeature(2);
        this.deadbolt = peripheral.hasFeature(4);
        this.rtcReset = peripheral.hasFeature(128);
    }

    @Override
    public final String getTableName() {
        return "tr_beacon";
    }

    @Override
    public final String[] getColumnTypes() {
        // Kept in the same order as getColumnNames, with 21 entries in each array. For example,
        // timestamp sits at index 8 in both arrays and is INTEGER(8). A new field needs a name and
        // a type at the same index.
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT", "TEXT", "INTEGER(4)", "BLOB", "INTEGER(8)", "INTEGER(8)", "INTEGER(4)", "INTEGER(8)", "INTEGER(4)", "INTEGER(4)", "TEXT", "TEXT", "TEXT", "INTEGER(4)", "INTEGER(4)", "BLOB", "INTEGER(4)", "INTEGER(4)", "INTEGER(4)", "INTEGER(4)"};
    }

    @Override
    public final String[] getColumnNames() {
        // DatabaseHelper.queryList also passes these names as the query projection, so every
        // column that loadFromCursor looks up by name must appear here.
        return new String[]{"id", "scan_id", "mac", "rssi", "beacon_data", "serial_number", "system_code", "is_full_beacon", "timestamp", "is_background", "is_phone_locked", "framework_version", "os_version", "os_platform", "battery_capacity", "event_counter", "event_data", "door_unlocked", "door_open", "deadbolt", "rtc_reset"};
    }

    @Override
    public final String getSelectionClause() {
        return null;
    }

    @Override
    public final void loadFromCursor(Cursor cursor) {
        // Columns are found by name, so the order of the cursor's columns does not matter. Each
        // flag reads as true only when the stored integer is exactly 1.
        this.recordId = CursorUtils.getLongByName(cursor, "id");
        this.scanId = cursor.getString(cursor.getColumnIndex("scan_id"));
        this.macAddress = cursor.getString(cursor.getColumnIndex("mac"));
        this.rssi = cursor.getInt(cursor.getColumnIndex("rssi"));
        this.beaconData = cursor.getBlob(cursor.getColumnIndex("beacon_data"));
        this.serialNumber = CursorUtils.getLongByName(cursor, "serial_number");
        this.systemCode = CursorUtils.getLongByName(cursor, "system_code");
        this.isFullBeacon = cursor.getInt(cursor.getColumnIndex("is_full_beacon")) == 1;
        this.timestamp = CursorUtils.getLongByName(cursor, "timestamp");
        this.isBackground = cursor.getInt(cursor.getColumnIndex("is_background")) == 1;
        this.isPhoneLocked = cursor.getInt(cursor.getColumnIndex("is_phone_locked")) == 1;
        this.frameworkVersion = cursor.getString(cursor.getColumnIndex("framework_version"));
        this.osVersion = cursor.getString(cursor.getColumnIndex("os_version"));
        this.osPlatform = cursor.getString(cursor.getColumnIndex("os_platform"));
        this.batteryCapacity = cursor.getInt(cursor.getColumnIndex("battery_capacity"));
        this.eventCounter = cursor.getInt(cursor.getColumnIndex("event_counter"));
        this.eventData = cursor.getBlob(cursor.getColumnIndex("event_data"));
        this.doorUnlocked = cursor.getInt(cursor.getColumnIndex("door_unlocked")) == 1;
        this.doorOpen = cursor.getInt(cursor.getColumnIndex("door_open")) == 1;
        this.deadbolt = cursor.getInt(cursor.getColumnIndex("deadbolt")) == 1;
        this.rtcReset = cursor.getInt(cursor.getColumnIndex("rtc_reset")) == 1;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // id is left out so that the insert lets SQLite assign the next AUTOINCREMENT key.
        ContentValuesUtils.put(values, "mac", this.macAddress);
        ContentValuesUtils.put(values, "scan_id", this.scanId);
        ContentValuesUtils.put(values, "rssi", this.rssi);
        ContentValuesUtils.put(values, "beacon_data", this.beaconData);
        ContentValuesUtils.put(values, "serial_number", this.serialNumber);
        ContentValuesUtils.put(values, "system_code", this.systemCode);
        Boolean flag = this.isFullBeacon;
        // A null flag is stored as 0, so it reads back as false rather than as unknown.
        ContentValuesUtils.put(values, "is_full_beacon", Integer.valueOf(flag != null && flag ? 1 : 0));
        ContentValuesUtils.put(values, "timestamp", this.timestamp);
        flag = this.isBackground;
        ContentValuesUtils.put(values, "is_background", Integer.valueOf(flag != null && flag ? 1 : 0));
        flag = this.isPhoneLocked;
        ContentValuesUtils.put(values, "is_phone_locked", Integer.valueOf(flag != null && flag ? 1 : 0));
        ContentValuesUtils.put(values, "framework_version", this.frameworkVersion);
        ContentValuesUtils.put(values, "os_version", this.osVersion);
        ContentValuesUtils.put(values, "os_platform", this.osPlatform);
        ContentValuesUtils.put(values, "battery_capacity", this.batteryCapacity);
        ContentValuesUtils.put(values, "event_counter", this.eventCounter);
        ContentValuesUtils.put(values, "event_data", this.eventData);
        // The four lock status flags are handed to ContentValuesUtils as Boolean objects, unlike
        // the three state flags above, which are turned into 1 or 0 here.
        ContentValuesUtils.put(values, "door_unlocked", this.doorUnlocked);
        ContentValuesUtils.put(values, "door_open", this.doorOpen);
        ContentValuesUtils.put(values, "deadbolt", this.deadbolt);
        ContentValuesUtils.put(values, "rtc_reset", this.rtcReset);
        return values;
    }

    @Override
    public final void fillFromJson(JSONObject object) {
    }

    @Override
    public final JSONObject toJsonObject() {
        // recordId and beaconData are not included. timestamp, systemCode and eventData go through
        // formatting helpers rather than being written as raw values.
        JSONObject object = new JSONObject();
        JsonHelper.put(object, "SerialNumber", this.serialNumber);
        JsonHelper.put(object, "RSSI", this.rssi);
        JsonHelper.put(object, "MACAddress", this.macAddress);
        JsonHelper.put(object, "LastUpdate", DateFormatter.format(this.timestamp));
        JsonHelper.put(object, "SystemCode", CodecUtils.toHexTail(this.systemCode));
        JsonHelper.put(object, "BatteryCapacity", this.batteryCapacity);
        JsonHelper.put(object, "EventCounter", this.eventCounter);
        JsonHelper.put(object, "EventData", StringUtils.encodeBytes(this.eventData));
        JsonHelper.put(object, "DoorUnlocked", this.doorUnlocked);
        JsonHelper.put(object, "DoorOpen", this.doorOpen);
        JsonHelper.put(object, "Deadbolt", this.deadbolt);
        JsonHelper.put(object, "RTCResetRequired", this.rtcReset);
        JsonHelper.put(object, "ScanID", this.scanId);
        JsonHelper.put(object, "IsFullBeacon", this.isFullBeacon);
        JsonHelper.put(object, "IsAppBackgrounded", this.isBackground);
        JsonHelper.put(object, "IsPhoneLocked", this.isPhoneLocked);
        JsonHelper.put(object, "FrameworkVersion", this.frameworkVersion);
        JsonHelper.put(object, "OSVersion", this.osVersion);
        JsonHelper.put(object, "Platform", this.osPlatform);
        return object;
    }
}
