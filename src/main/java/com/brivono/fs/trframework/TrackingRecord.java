package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.Map;

/** One door event to report to the server (tr_tracking), in the table's successive layouts. */
public final class TrackingRecord implements TableRecord {

    /** The row's columns as read or to be written. */
    public ContentValues values = new ContentValues();

    /** Layout 1. */
    public static Map<String, String> olderColumnTypes() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String c : new String[]{"operation_code", "key_serial", "device_serial", "device_system_code",
                "activity_timestamp", "key_timestamp", "device_battery_status"}) {
            m.put(c, "INTEGER(8)");
        }
        m.put("latitude", "REAL");
        m.put("longitude", "REAL");
        m.put("location_accuracy", "REAL");
        for (String c : new String[]{"location_timestamp", "operation_reason", "opt_field0", "opt_field1",
                "remote_programming_id", "action_duration", "keybox_comm_duration"}) {
            m.put(c, "INTEGER(8)");
        }
        m.put("keyholder_info", "TEXT");
        m.put("download_type", "INTEGER(8)");
        m.put("broker_reference_time", "INTEGER(8)");
        return m;
    }

    /** Layout 2: the connection statistics added. */
    public static Map<String, String> legacyColumnTypes() {
        Map<String, String> m = olderColumnTypes();
        for (String c : new String[]{"connect_retries", "keybox_error_code", "tr_error_code", "last_command_id",
                "rx_missed_packet_request_count", "rx_total_packets", "tx_missed_packet_request_count",
                "tx_retry_packets", "tx_total_packets", "broker_time_adjustment"}) {
            m.put(c, "INTEGER(8)");
        }
        m.put("log_tag", "TEXT");
        m.put("kb_action", "INTEGER(8)");
        return m;
    }

    /** Layout 4: session, durations and beacon data added. */
    public static Map<String, String> columnTypesV4() {
        Map<String, String> m = legacyColumnTypes();
        m.put("host_session_id", "TEXT");
        m.put("connect_duration", "INTEGER(8)");
        m.put("user_intent_duration", "INTEGER(8)");
        m.put("active_duration", "INTEGER(8)");
        m.put("beacon_mfg_data", "BLOB");
        m.put("device_rssi_level", "INTEGER(4)");
        m.put("session_intent", "TEXT");
        m.put("session_state_on_intent", "TEXT");
        return m;
    }

    /** The current layout. */
    public static Map<String, String> columnTypes() {
        Map<String, String> m = columnTypesV4();
        m.put("additional_notes", "TEXT");
        m.put("install_event", "INTEGER(1)");
        return m;
    }

    @Override
    public String getTableName() {
        return "tr_tracking";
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
    public void loadFromCursor(Cursor cursor) {
        values = CursorUtils.rowValues(cursor);
    }

    @Override
    public ContentValues toContentValues() {
        return new ContentValues(values);
    }
}
