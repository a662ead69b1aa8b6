/*
 * Maps a single debug log entry between a SQLite row in tr_debug_log, a JSON object and a one-line
 * text form. getColumnNames and getColumnTypes describe the table schema. loadFromCursor reads a
 * row into the public fields, and toContentValues writes those fields back under the same column
 * names. Severity is stored as the Level's integer and turned back into a Level when read.
 * toJsonObject and toString present the entry for export and display, each with a formatted date
 * built from timestamp.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class TRDebugLogV1 implements TableRecord, JsonSerializable {

    /**
     * Severity levels; the integer given to each constant is what the severity column stores, so
     * changing one changes how stored rows are read back.
     */
    public enum Level {

        All(0),
        Error(1),
        Warning(2),
        Info(3),
        Debug(4);

        private int value;

        Level(int value) {
            this.value = value;
        }

        public final int intVal() {
            return value;
        }
    }

    /**
     * Row id for the AUTOINCREMENT key column; toJsonObject leaves it out.
     */
    public Long recordId;
    public Long timestamp;
    public Level level;
    public String app;
    public String category;
    public String action;
    public String logMessage;
    public Long keySerial;
    public Long deviceSerial;
    public String otherContext;
    public String machineName;
    public Long actionDuration;

    @Override
    public String[] getColumnNames() {
        // Must stay index-aligned with getColumnTypes, since entry i here is typed by entry i
        // there; for example, index 2, severity, is INTEGER(4).
        return new String[] {
                "id",
                "timestamp",
                "severity",
                "app",
                "category",
                "action",
                "log_message",
                "key_serial",
                "device_serial",
                "other_context",
                "machine_name",
                "action_duration"
        };
    }

    @Override
    public String[] getColumnTypes() {
        return new String[] {
                "INTEGER PRIMARY KEY AUTOINCREMENT",
                "INTEGER(8)",
                "INTEGER(4)",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER(8)",
                "INTEGER(8)",
                "TEXT",
                "TEXT",
                "INTEGER(8)"
        };
    }

    @Override
    public final String getConstraints() {
        return null;
    }

    @Override
    public final String getTableName() {
        return "tr_debug_log";
    }

    @Override
    public void loadFromCursor(Cursor cursor) {

        // Each column is found by name, so the column order in the table does not matter when
        // reading.
        recordId = cursor.getLong(cursor.getColumnIndex("id"));
        timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        // Maps the stored integer back to a Level by hand; any value outside 0 to 4, such as 7,
        // becomes Debug, the same as 4.
        switch (cursor.getInt(cursor.getColumnIndex("severity"))) {
            case 0:
                level = Level.All;
                break;
            case 1:
                level = Level.Error;
                break;
            case 2:
                level = Level.Warning;
                break;
            case 3:
                level = Level.Info;
                break;
            case 4:
            default:
                level = Level.Debug;
                break;
        }
        app = cursor.getString(cursor.getColumnIndex("app"));
        category = cursor.getString(cursor.getColumnIndex("category"));
        action = cursor.getString(cursor.getColumnIndex("action"));
        logMessage = cursor.getString(cursor.getColumnIndex("log_message"));
        keySerial = cursor.getLong(cursor.getColumnIndex("key_serial"));
        deviceSerial = cursor.getLong(cursor.getColumnIndex("device_serial"));
        otherContext = cursor.getString(cursor.getColumnIndex("other_context"));
        machineName = cursor.getString(cursor.getColumnIndex("machine_name"));
        actionDuration = cursor.getLong(cursor.getColumnIndex("action_duration"));
    }

    @Override
    public ContentValues toContentValues() {

        ContentValues values = new ContentValues();
        ContentValuesUtils.put(values, "id", recordId);
        ContentValuesUtils.put(values, "timestamp", timestamp);
        // Stores level.intVal(), so Warning is written as 2, which loadFromCursor maps back to
        // Warning.
        ContentValuesUtils.put(values, "severity", level.intVal());
        ContentValuesUtils.put(values, "app", app);
        ContentValuesUtils.put(values, "category", category);
        ContentValuesUtils.put(values, "action", action);
        ContentValuesUtils.put(values, "log_message", logMessage);
        ContentValuesUtils.put(values, "key_serial", keySerial);
        ContentValuesUtils.put(values, "device_serial", deviceSerial);
        ContentValuesUtils.put(values, "other_context", otherContext);
        ContentValuesUtils.put(values, "machine_name", machineName);
        ContentValuesUtils.put(values, "action_duration", actionDuration);
        return values;
    }

    @Override
    public final void fillFromJson(JSONObject json) {
    }

    @Override
    public final JSONObject toJsonObject() {

        JSONObject json = new JSONObject();
        // The keys here differ from the database column names: log_message becomes LogMessage, and
        // the timestamp becomes a formatted EntryDate.
        JsonHelper.put(json, "EntryDate", DateFormatter.format(timestamp));
        JsonHelper.put(json, "Severity", level);
        JsonHelper.put(json, "App", app);
        JsonHelper.put(json, "Category", category);
        JsonHelper.put(json, "Action", action);
        JsonHelper.put(json, "LogMessage", logMessage);
        JsonHelper.put(json, "KeySerialNumber", keySerial);
        JsonHelper.put(json, "DeviceSerialNumber", deviceSerial);
        JsonHelper.put(json, "OtherContext", otherContext);
        JsonHelper.put(json, "MachineName", machineName);
        JsonHelper.put(json, "ActionDuration", actionDuration);
        return json;
    }

    @Override
    public final String toString() {

        try {

            return String.format(
                    Locale.US,
                    "%s, %s/%s:%s, %s",
                    DateFormatter.format(new Date(timestamp), "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault()),
                    (level == Level.All ? "All" : (level == Level.Error ? "E" : (level == Level.Warning ? "W" : (level == Level.Info ? "I" : (level == Level.Debug ? "D" : String.valueOf(level.intVal())))))),
                    category,
                    action,
                    logMessage);
        }

        catch (Exception ex) {
            // Any failure while formatting, such as a null timestamp failing to unbox into a Date,
            // falls back to the default object text instead of throwing.
            return super.toString();
        }
    }
}
