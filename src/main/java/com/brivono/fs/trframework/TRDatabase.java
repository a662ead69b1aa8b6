/*
 * Stores framework data in an encrypted SQLite database through its DatabaseHelper base: cookies
 * with their key/value meta data, typed configuration values keyed by id, and debug log entries,
 * and it migrates the schema between versions in both directions. Cookie parsing and insertion run
 * through insertCookie, which writes the cookie row first and then uses its new row number for
 * each meta data row. Every config getter goes through getConfig and each typed setter builds a
 * TRConfig and hands it to upsertConfig. logDebug lazily fills the two public cache fields from
 * config on first use. onUpgrade gathers every needed statement into one list and runs it in a
 * single transaction through executeStatements.
 */
package com.brivono.fs.trframework;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.BatteryManager;
import android.util.Base64;
import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Database class to manage the local storage and retrieval for the framework.
 */
@SuppressWarnings({"WeakerAccess", "unused",})
public final class TRDatabase extends DatabaseHelper {

    // Null until logDebug first needs a key serial; then it holds getSerialNumber's result,
    // including 0 when none is stored. The shown code fills it only while it is null, so a serial
    // stored later is picked up only after the field is set back to null.
    public Long cachedSerialNumber;
    // Filled from the "debug_logging_enabled" config on the first logDebug call. setBoolean does
    // not touch it, so a changed setting takes effect only after this field is reset to null.
    public Boolean cachedDebugLogging;


    /**
     * Load the meta data for each of the given cookies.
     */
    public final void loadCookieMetaData(ArrayList<CookieRecord> cookies) {
        // Built once and reused for every cookie; each cookie's number goes in as a bound argument
        // rather than being spliced into the SQL text.
        String where = String.format(Locale.US, "%s = ?", "cookie_number");

        for (CookieRecord cookie : cookies) {
            // Runs one query per cookie, so a list of N cookies costs N round trips to the
            // database.
            ArrayList<CookieMetaRecord> metaData = queryList(CookieMetaRecord.class, where,
                    new String[]{ String.valueOf(cookie.cookieNumber) }, null, null);

            // The map is emptied before refilling, so it mirrors the stored rows exactly. A cookie
            // with no meta rows ends with an empty map, and if two rows share a key the later one
            // read wins.
            cookie.metaData.clear();
            for (CookieMetaRecord meta : metaData) {
                cookie.metaData.put(meta.key, meta.value);
            }
        }
    }


    /**
     * Parse a cookie from JSON and insert it, along with its meta data.
     * Parse errors are ignored; whatever was read is still inserted.
     */
    public final void insertCookie(SQLiteDatabase db, CookieRecord cookie, CookieMetaRecord meta, JsonReader reader) {
        // A single try covers the whole object, so the first failing read stops parsing at that
        // point. Fields set before the failure are kept and still reach the insert below.
        try {
            // reset runs before any field is read, so any field missing from the JSON keeps
            // whatever value reset leaves.
            cookie.reset();
            // With a null reader nothing is parsed, and the cookie is inserted in its reset state.
            if (reader != null) {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Each known name feeds exactly one cookie field. Any other name is consumed
                    // by the default branch, so unexpected properties do not stop parsing.
                    switch (reader.nextName()) {
                        case "Data": {
                            String data = reader.nextString();
                            if (data != null) {
                                // The blob arrives as Base64 text with no line breaks. Text that
                                // fails to decode throws IllegalArgumentException, which the outer
                                // catch swallows, ending the parse.
                                cookie.setData(Base64.decode(data, Base64.NO_WRAP));
                            }
                            break;
                        }
                        case "DeviceName":
                            cookie.deviceName = reader.nextString();
                            break;
                        case "DeviceNameDescription":
                            cookie.deviceDescription = reader.nextString();
                            break;
                        case "AccessCategoryName":
                            cookie.accessCategory = reader.nextString();
                            break;
                        case "AccessCategoryDescription":
                            cookie.accessCategoryDescription = reader.nextString();
                            break;
                        case "DeviceOwnerName":
                            cookie.ownerName = reader.nextString();
                            break;
                        case "PermissionId":
                            // nextLong throws if the value is not an integral number, and that
                            // ends parsing through the outer catch.
                            cookie.permissionId = reader.nextLong();
                            break;
                        case "PermissionName":
                            cookie.permissionName = reader.nextString();
                            break;
                        case "PermissionDescription":
                            cookie.permissionDescription = reader.nextString();
                            break;
                        case "CardCategoryName":
                            cookie.cardCategoryName = reader.nextString();
                            break;
                        case "CardCategoryDescription":
                            cookie.cardCategoryDescription = reader.nextString();
                            break;
                        case "SetID":
                            cookie.setId = reader.nextString();
                            break;
                        case "GPSLatitude":
                            // Coordinates are read as doubles. A non-numeric value ends parsing
                            // the same way.
                            cookie.latitude = reader.nextDouble();
                            break;
                        case "GPSLongitude":
                            cookie.longitude = reader.nextDouble();
                            break;
                        case "MetaData":
                            // The inner try keeps a meta data failure from reaching the outer
                            // catch, so the outer loop goes on to the next property.
                            try {
                                // Clearing first makes the JSON's meta data replace earlier
                                // entries rather than merge with them; if "MetaData" appears
                                // twice, only the last object's pairs remain.
                                cookie.metaData.clear();
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    String key = reader.nextName();
                                    // Every value is read as a string. Numeric values are accepted
                                    // that way, but a nested object or array throws and the inner
                                    // catch takes over.
                                    String value = reader.nextString();
                                    cookie.metaData.put(key, value);
                                }
                                reader.endObject();
                            } catch (Exception e) {
                                // Malformed meta data is skipped
                            }
                            break;
                        case "OwnerID":
                            cookie.ownerId = reader.nextLong();
                            break;
                        case "IsSystemWideAccess":
                            cookie.isSystemWideAccess = reader.nextBoolean();
                            break;
                        default:
                            // skipValue consumes the whole value, nested objects and arrays
                            // included, so the next nextName call stays aligned on a property
                            // name.
                            reader.skipValue();
                            break;
                    }
                }
                // Closes the outer object. The parse is finished only once this returns without
                // throwing.
                reader.endObject();
            }
        } catch (Exception e) {
            // Parse errors are ignored
        }

        // The returned row id becomes the cookie's number. Under the SQLiteDatabase API a failed
        // insert returns -1, and that value would then be copied into each meta row below.
        cookie.cookieNumber = db.insert("tr_cookie", null, cookie.toContentValues());
        // The single caller-supplied meta record is reused as a buffer. Its cookie number is set
        // once, and each pass of the loop overwrites key and value before inserting.
        meta.cookieNumber = cookie.cookieNumber;
        // One meta row is inserted per map entry. For example, metaData {"a":"1","b":"2"} adds two
        // tr_cookie_meta_data rows, both carrying the new cookie's number.
        for (String key : cookie.metaData.keySet()) {
            String value = cookie.metaData.get(key);
            meta.key = key;
            meta.value = value;
            db.insert("tr_cookie_meta_data", null, meta.toContentValues());
        }
    }


    /** Get the stored serial number for this device */
    public final long getSerialNumber() {
        // Returns 0 when no "serial_number" config row exists, so 0 doubles as "no serial stored".
        return getLong("serial_number", 0);
    }


    /** Check if a kpin token has been stored */
    public final boolean hasKpinToken() {
        // The token is decrypted only when dns, authorization id and encryption_key are all
        // present and non-empty.
        if (!hasEncryptionConfig()) { return false; }

        byte[] kpinToken = getDecryptedKpinToken();
        // A token that decrypts to zero bytes counts as absent, the same as a null result.
        return (kpinToken != null && kpinToken.length > 0);
    }


    /**
     * Log debug message to local logs only
     * @param category The name of the category or use-case to tag this log with
     * @param action The TRClientAction or other action to tag this log with
     * @param actionDuration How long the action took
     * @param deviceSerial The serial number (if any) of the device associated with this log entry
     * @param logMessage A message elaborating on the log
     * @param otherContext Any other context to associate with this log entry
     */
    public final void logDebug(String category, String action, long actionDuration, long deviceSerial, String logMessage, String otherContext) {
        // Every entry written here uses the Debug level.
        TRDebugLogV1.Level level = TRDebugLogV1.Level.Debug;

        // The config lookup happens only on the first call. After that the cached value decides,
        // and nothing in this class refreshes it.
        if (cachedDebugLogging == null) {
            cachedDebugLogging = getBoolean("debug_logging_enabled", false);
        }

        if (cachedDebugLogging) {
            DebugLogRecord log = new DebugLogRecord();
            log.timestamp = System.currentTimeMillis();

            log.level = level;
            log.app = "TRFramework_Android";
            log.category = category;
            log.action = action;

            // Reads the static context held by DatabaseHelper, which must already be set once
            // logging is enabled.
            Context ctx = DatabaseHelper.appContext;
            String batteryStats;
            // Any failure while reading battery data turns into the string "unknown" rather than
            // aborting the log entry.
            try {
                StringBuilder sb = new StringBuilder();
                // Passing a null receiver registers nothing and just returns the last sticky
                // ACTION_BATTERY_CHANGED intent, or null if there is none.
                Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryIntent != null) {
                    // The percentage is level*100/scale, computed as a float. For example, level
                    // 45 with scale 50 gives 4500/50 = 90.0, which is formatted as "90". If both
                    // extras are missing, -100/-1 gives "100".
                    float batteryLevelNum = ((float)(100 * batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)))
                            / (batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
                    // With %.0f the percentage is rounded to a whole number with no decimal point.
                    String batteryLevel = String.format(Locale.US, "%.0f", batteryLevelNum);
                    sb.append(batteryLevel);

                    int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    String statusStr;
                    switch (status) {
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                            statusStr = "Charging";
                            break;
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                            statusStr = "Discharging";
                            break;
                        case BatteryManager.BATTERY_STATUS_FULL:
                            statusStr = "Full";
                            break;
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                            statusStr = "NotCharging";
                            break;
                        case BatteryManager.BATTERY_STATUS_UNKNOWN:
                            statusStr = "Unknown";
                            break;
                        default:
                            // Status codes with no named case are written as their number; a
                            // status of 7 appears as "7".
                            statusStr = String.format(Locale.US, "%d", status);
                            break;
                    }
                    sb.append(", ");
                    sb.append(statusStr);

                    int health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                    String healthStr;
                    switch (health) {
                        case BatteryManager.BATTERY_HEALTH_COLD:
                            healthStr = "Cold";
                            break;
                        case BatteryManager.BATTERY_HEALTH_DEAD:
                            healthStr = "Dead";
                            break;
                        case BatteryManager.BATTERY_HEALTH_GOOD:
                            healthStr = "Good";
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            healthStr = "Overheat";
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            healthStr = "OverVoltage";
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                            healthStr = "Unknown";
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                            healthStr = "UnspecifiedFailure";
                            break;
                        default:
                            // Unnamed health codes are written as their number, like the status
                            // codes above.
                            healthStr = String.format(Locale.US, "%d", health);
                            break;
                    }
                    sb.append(", ");
                    sb.append(healthStr);

                    int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    String pluggedStr;
                    switch (plugged) {
                        // 0 has no named constant here; it is the value meaning the battery is on
                        // no power source.
                        case 0:
                            pluggedStr = "NotPlugged";
                            break;
                        case BatteryManager.BATTERY_PLUGGED_AC:
                            pluggedStr = "AC";
                            break;
                        case BatteryManager.BATTERY_PLUGGED_USB:
                            pluggedStr = "USB";
                            break;
                        case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                            pluggedStr = "Wireless";
                            break;
                        default:
                            pluggedStr = String.format(Locale.US, "%d", plugged);
                            break;
                    }
                    sb.append(", ");
                    // The assembled text looks like "90, Charging, Good, USB": percentage, status,
                    // health, then power source.
                    sb.append(pluggedStr);
                } else {
                    // The literal "null" records that no sticky battery intent was returned, which
                    // is different from "unknown" for an exception.
                    sb.append("null");
                }

                batteryStats = sb.toString();
            } catch (Exception e) {
                batteryStats = "unknown";
            }

            // The trailing ", " separates this prefix from the caller's message. With a message
            // "done", the final text looks like "AppState: <state>, PhoneLocked: false, Battery:
            // 90, Charging, Good, USB, done".
            String context = String.format(Locale.US, "AppState: %s, PhoneLocked: %s, Battery: %s, ",
                    TRAppLifecycleObserver.getState().name(), TRAppLifecycleObserver.isPhoneLocked() ? "true" : "false", batteryStats);
            log.logMessage = context + logMessage;
            log.otherContext = otherContext;
            // The machine name is the device's Android ID as returned by AndroidDeviceInfo.
            log.machineName = AndroidDeviceInfo.getAndroidId(ctx);
            log.actionDuration = actionDuration;

            // The lookup runs once. A stored value of 0 is cached too, so it stays 0 until the
            // field is cleared.
            if (cachedSerialNumber == null) {
                cachedSerialNumber = getSerialNumber();
            }
            // keySerial always carries this database's stored serial, while deviceSerial below
            // carries the caller's value for the device involved.
            log.keySerial = cachedSerialNumber;
            log.deviceSerial = deviceSerial;
            // Every new entry starts with upload_state 0, the column that schema step 4 adds.
            log.uploadState = 0;

            insertRecord(DebugLogRecord.class, log);
        }
    }


    /**
     * Count how many cookies of type 52 are currently stored.
     */
    public final int countCardCookies() {
        // Counts rows whose type column equals 52. The number is passed as the bound string "52".
        String where = String.format(Locale.US, "%s = ?", "type");
        String[] args = new String[] { String.valueOf(52) };
        return countRows("tr_cookie", where, args);
    }

    // A missing config row gives the caller's default. A present row always gives its stored int,
    // whatever the default.
    public final int getInt(String id, int defVal) {
        TRConfig config = getConfig(id);
        if (config != null) {
            return config.getIntValue();
        }

        return defVal;
    }

    // Follows the same pattern as getInt, but reads the row's long value.
    public final long getLong(String id, long defVal) {
        TRConfig config = getConfig(id);
        if (config != null) {
            return config.getLongValue();
        }

        return defVal;
    }

    public final boolean getBoolean(String id, boolean defVal) {
        TRConfig config = getConfig(id);
        if (config != null) {
            // Only an int value of exactly 1 reads as true. For example, 0 or 2 give false, and
            // the default is used only when no row exists.
            return (config.intValue == 1);
        }

        return defVal;
    }

    public final float getFloat(String id, float defVal) {
        TRConfig config = getConfig(id);
        if (config != null) {
            // A row that exists but has no double value gives 0.0F, not the caller's default. For
            // example, a row holding only an int reads as 0.0.
            return (config.doubleValue == null) ? 0.0F : config.doubleValue.floatValue();
        }

        return defVal;
    }

    // Each typed setter picks the matching TRConfig constructor and passes the whole record to
    // upsertConfig, with the id as the key.
    public final void setBoolean(String id, boolean value) {
        TRConfig config = new TRConfig(id, value);
        upsertConfig(config);
    }

    public final void setLong(String id, long value) {
        TRConfig config = new TRConfig(id, value);
        upsertConfig(config);
    }

    public final void setBytes(String id, byte[] value) {
        TRConfig config = new TRConfig(id, value);
        upsertConfig(config);
    }

    public final byte[] getConfigBytes(String configId) {
        TRConfig cfg = getConfig(configId);
        // Gives null both when the row is missing and when the row has no bytes value.
        return (cfg != null) ? cfg.bytesValue : null;
    }

    public final TRConfig getConfig(String configId) {
        // Config rows are matched by their id column, with the id passed as a bound argument.
        String where = String.format(Locale.US, "%s = ?", "id");
        String[] args = new String[] { configId };

        return querySingle(TRConfig.class, where, args, null);
    }

    public final byte[] getAuthorizationId() {
        return getConfigBytes("authorization_id");
    }

    public final byte[] getDecryptedKpinToken() {
        // The key comes from CryptoUtil's master key, not from the "encryption_key" config row
        // that hasEncryptionConfig checks. The IV and ciphertext come from config.
        byte[] encryptionKey = CryptoUtil.getMasterKey(DatabaseHelper.appContext);
        byte[] kpinTokenIv = getConfigBytes("kpin_token_iv");
        byte[] encryptedKpinToken = getConfigBytes("kpin_token");

        // If any of the three inputs is missing, null is returned and no decryption is attempted.
        if (encryptionKey == null || kpinTokenIv == null || encryptedKpinToken == null) {
            return null;
        }

        // Called with the extra flag set to true; storeSyncToken uses the three-argument form of
        // the same call to produce what it stores.
        return CryptoUtil.transform(encryptionKey, kpinTokenIv, encryptedKpinToken, true);
    }

    // All three checks must pass: a non-empty "dns" string, a non-empty authorization id and
    // non-empty "encryption_key" bytes. The first one that fails returns false.
    public final boolean hasEncryptionConfig() {
        TRConfig dnsConfig = getConfig("dns");
        String dns = (dnsConfig != null) ? dnsConfig.stringValue : null;
        if (dns == null || dns.length() == 0) {
            return false;
        }

        byte[] authorizationId = getAuthorizationId();
        if (authorizationId == null || authorizationId.length == 0) {
            return false;
        }

        byte[] encryptionKey = getConfigBytes("encryption_key");
        return (encryptionKey != null && encryptionKey.length > 0);
    }

    /** Get the data of the first stored cookie of the given type, or null if there is none */
    public final byte[] getBlobByType(int type) {
        // The type is formatted straight into the SQL with %d under Locale.US, so only ASCII
        // digits (and a minus sign) can appear; no binding is needed for an int.
        String sql = String.format(Locale.US, "SELECT %s FROM %s WHERE %s = %d;",
                "data", "tr_cookie", "type", type);

        // Locks on this instance while the shared database handle runs the raw query and its
        // cursor is read.
        synchronized (this) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, null);

                // Only the first row is read. With no ORDER BY, which row comes first among
                // several cookies of the same type is left to SQLite.
                if (cursor.moveToFirst()) {
                    return cursor.getBlob(0);
                }
            } catch (Exception e) {
                // Query failures yield null
            } finally {
                // Runs on the return path as well as on failure. If rawQuery threw, closeCursor
                // gets null.
                closeCursor(cursor);
            }
        }

        return null;
    }


    public final void deleteFirmwareForOwner(long ownerId) {
        Locale locale = Locale.US;
        String columnName = "owner_id";
        // Matches the owner's rows and also rows with no owner. For ownerId 7 the clause "owner_id
        // = ? OR owner_id IS NULL" with argument "7" removes owner 7's rows together with every
        // unowned row.
        String where = String.format(locale, "%s = ? OR %s IS NULL", columnName, columnName);
        // The same clause and argument are applied to both tables, sets first and then images, as
        // two separate deleteRows calls.
        deleteRows("tr_firmware_set", where, new String[] { String.valueOf(ownerId) });
        deleteRows("tr_firmware_image", where, new String[] { String.valueOf(ownerId) });
    }

    public final void storeSyncToken(String syncToken) {
        // Without a master key nothing is stored, and the caller is not told.
        byte[] masterKey = CryptoUtil.getMasterKey(DatabaseHelper.appContext);
        if (masterKey != null) {
            // A fresh IV is drawn on every call, the same length as the key; a 32-byte key gives
            // 32 random bytes.
            byte[] randomBytes = CryptoUtil.randomBytes(masterKey.length);
            // If the token cannot be turned into UTF-8 bytes, nothing is written.
            byte[] tokenBytes = CodecUtils.getUtf8Bytes(syncToken);
            if (tokenBytes != null) {
                byte[] encryptedTokenBytes = CryptoUtil.transform(masterKey, randomBytes, tokenBytes);
                // The ciphertext and its IV go into two separate config rows; decrypting later
                // needs both, along with the same master key.
                setBytes("sync_token", encryptedTokenBytes);
                setBytes("sync_token_iv", randomBytes);
            }
        }
    }

    public final void addDebugLogIndex(ArrayList<String> statements) {
        // IF NOT EXISTS lets this statement run from both onCreate and the step-3 upgrade without
        // failing when the index already exists.
        String createIndexStmt = String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
                "idx_tr_debug_log_timestamp", "tr_debug_log", "timestamp");
        statements.add(createIndexStmt);
    }


    // Every table created by an upgrade step (TROwnerData, CookieMetaRecord, the remote programming
    // tables, BeaconRecord and others) also appears here.
    @Override public final Vector<TableRecord> getTableNames() {
        // Holds 15 empty record instances, one per table. A new table needs an entry here as well
        // as a create step in onUpgrade.
        Vector<TableRecord> tables = new Vector<>();
        tables.add(new CookieRecord());
        tables.add(new TRConfig());
        tables.add(new TrackingRecord());
        tables.add(new DebugLogRecord());
        tables.add(new TROwnerData());
        tables.add(new CookieMetaRecord());
        tables.add(new ClientMetaDataRow());
        tables.add(new OwnerPhoto());
        tables.add(new DeviceEntityRecord());
        tables.add(new DeviceNameRecord());
        tables.add(new FirmwareImage());
        tables.add(new FirmwareSet());
        tables.add(new RemoteProgrammingCookie());
        tables.add(new RemoteProgrammingCompletion());
        tables.add(new BeaconRecord());
        return tables;
    }

    // onCreate itself issues only the timestamp index statement, through the same transactional
    // runner that upgrades use.
    @Override public final void onCreate(SQLiteDatabase db) {
        ArrayList<String> statements = new ArrayList<>();
        addDebugLogIndex(statements);
        executeStatements(db, statements);
    }


    // Forward steps are checked in ascending order and reversions in descending order, and every
    // matching step adds its statements to one list. For example, 3→6 runs steps 4, 5 and 6, while
    // 9→7 runs the reversions out of 9 and out of 8. The list then runs once as a single
    // transaction.
    @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ArrayList<String> sql = new ArrayList<>();

        // Step 2 adds a batch of tracking columns, creates the debug log table in the TRDebugLogV1
        // layout and drops the two older log tables.
        if (oldVersion < 2 && newVersion >= 2) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            String type = "INTEGER(8)";
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "connect_retries", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "keybox_error_code", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "tr_error_code", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "last_command_id", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "rx_missed_packet_request_count", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "rx_total_packets", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "tx_missed_packet_request_count", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "tx_retry_packets", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "tx_total_packets", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "broker_time_adjustment", type));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "log_tag", "TEXT"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "kb_action", type));

            sql.addAll(sqlStatements);

            TRDebugLogV1 debugLog = new TRDebugLogV1();
            // The table is created in the TRDebugLogV1 layout; step 4 later adds upload_state on
            // top of it.
            sql.add(SqlReflectionUtils.buildCreateTableSql(debugLog));

            sql.add(SqlReflectionUtils.buildDropTableSql("tr_keybox_log"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_server_log"));
        }

        if(oldVersion < 3 && newVersion >= 3) {
            // Adds the same index that onCreate adds, so databases created before version 3 get it
            // too.
            addDebugLogIndex(sql);
        }

        if(oldVersion < 4 && newVersion >= 4) {
            String columnName = "upload_state";
            String type = "INTEGER(4)";
            // Adds the upload_state column that logDebug sets on every new entry.
            sql.add(SqlReflectionUtils.buildAddColumnSql("tr_debug_log", columnName, type));
        }

        if (oldVersion < 5 && newVersion >= 5) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Update CookieRecord table
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "card_category_name", "TEXT"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "card_category_desc", "TEXT"));

            sql.addAll(sqlStatements);

            // Add a new table TROwnerData
            TROwnerData ownerData = new TROwnerData();
            // Version 5 adds two card category columns to cookies and creates the owner table.
            sql.add(SqlReflectionUtils.buildCreateTableSql(ownerData));
        }

        if (oldVersion < 6 && newVersion >= 6) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Update TrackingRecord table
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "host_session_id", "TEXT"));

            sql.addAll(sqlStatements);
        }

        // Creates the table that loadCookieMetaData and insertCookie read and write.
        if (oldVersion < 7 && newVersion >= 7) {
            // Add new meta data table
            sql.add(SqlReflectionUtils.buildCreateTableSql(new CookieMetaRecord()));
        }

        // Version 8 adds duration, beacon and intent columns to tracking, set_id to cookies and
        // web_url to owners, then creates two more tables.
        if (oldVersion < 8 && newVersion >= 8) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Tracking Record changes
            String trackingTable = "tr_tracking";
            String longType = "INTEGER(8)";
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "connect_duration", longType));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "user_intent_duration", longType));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "active_duration", longType));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "beacon_mfg_data", "BLOB"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "device_rssi_level", "INTEGER(4)"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "session_intent", "TEXT"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(trackingTable, "session_state_on_intent", "TEXT"));
            sql.addAll(sqlStatements);

            // Cookie Data changes
            sqlStatements = new ArrayList<>();
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "set_id", "TEXT"));
            sql.addAll(sqlStatements);

            // Owner Data changes
            sqlStatements = new ArrayList<>();
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_owner_data", "web_url", "TEXT"));
            sql.addAll(sqlStatements);

            // New tables
            sql.add(SqlReflectionUtils.buildCreateTableSql(new ClientMetaDataRow()));
            sql.add(SqlReflectionUtils.buildCreateTableSql(new OwnerPhoto()));
        }

        if (oldVersion < 9 && newVersion >= 9) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Cookie record
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "latitude", "REAL"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "longitude", "REAL"));
            sql.addAll(sqlStatements);

            // TrackingRecord
            sqlStatements = new ArrayList<>();
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "additional_notes", "TEXT"));
            sql.addAll(sqlStatements);
        }

        // Version 10 creates the six remote programming tables and adds install_event to tracking.
        if (oldVersion < 10 && newVersion >= 10) {
            // Add remote programming tables
            sql.add(SqlReflectionUtils.buildCreateTableSql(new DeviceEntityRecord()));
            sql.add(SqlReflectionUtils.buildCreateTableSql(new DeviceNameRecord()));
            sql.add(SqlReflectionUtils.buildCreateTableSql(new FirmwareImage()));
            sql.add(SqlReflectionUtils.buildCreateTableSql(new FirmwareSet()));
            sql.add(SqlReflectionUtils.buildCreateTableSql(new RemoteProgrammingCookie()));
            sql.add(SqlReflectionUtils.buildCreateTableSql(new RemoteProgrammingCompletion()));

            // Installation status change
            ArrayList<String> sqlStatements = new ArrayList<>();
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_tracking", "install_event", "INTEGER(1)"));
            sql.addAll(sqlStatements);
        }

        if (oldVersion < 11 && newVersion >= 11) {
            // Add beacon table
            sql.add(SqlReflectionUtils.buildCreateTableSql(new BeaconRecord()));
        }

        // Version 12 adds two flag columns to the owner table.
        if (oldVersion < 12 && newVersion >= 12) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            String ownerTable = "tr_owner_data";
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(ownerTable, "is_inventory_owner", "INTEGER(1)"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql(ownerTable, "metering_required", "INTEGER(1)"));
            sql.addAll(sqlStatements);
        }

        // Version 13 adds owner_id and system_wide to the cookie table.
        if (oldVersion < 13 && newVersion >= 13) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Update CookieRecord table
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "owner_id", "INTEGER(8)"));
            sqlStatements.add(SqlReflectionUtils.buildAddColumnSql("tr_cookie", "system_wide", "INTEGER(4)"));

            sql.addAll(sqlStatements);
        }

         // Reversions

        if (newVersion < 13 && oldVersion >= 13) {
            // Removing columns is done by rebuilding the table: rename it to a backup, create the
            // older layout, copy the listed columns across, then drop the backup. Data in any
            // column left off the list is lost.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup CookieRecord table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_cookie", "tr_cookie_old_v5"));

            // Create a new TR Cookie Data table
            String[] columns = new String[]{"number", "type", "data", "serial_number", "system_code", "access_start",
                    "access_end", "device_name", "device_desc", "access_category", "access_category_desc", "owner_name",
                    "permission_id", "permission_name", "permission_desc", "card_category_name", "card_category_desc",
                    "set_id", "latitude", "longitude"};

            // The layout map gains latitude and longitude because version 12 still has the columns
            // added in step 9. The copy list stops at longitude, so owner_id and system_wide
            // values are dropped.
            Map<String, String> latAndLong = CookieRecord.columnTypes();
            latAndLong.put("latitude", "REAL");
            latAndLong.put("longitude", "REAL");
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_cookie", latAndLong));

            // Copy the data in the Cookie table
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_cookie_old_v5", "tr_cookie", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_cookie_old_v5"));
            sql.addAll(sqlStatements);
        }

        if (newVersion < 12 && oldVersion >= 12) {
            // Rebuilds the owner table without is_inventory_owner and metering_required.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup Owner table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_owner_data", "tr_owner_data_old_v3"));

            // Create a new Owner table
            String[] columns = new String[]{ "id", "name", "system_code", "address", "email", "phone",
                    "last_logo_update", "logo_path", "web_url"};

            Map<String, String> ownerDataColumns = TROwnerData.defaultColumnTypes();
            // web_url is added to the default owner layout because version 11 still has the column
            // added in step 8.
            ownerDataColumns.put("web_url", "TEXT");
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_owner_data", ownerDataColumns));

            // Copy the data in the Owner table
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_owner_data_old_v3", "tr_owner_data", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_owner_data_old_v3"));
            sql.addAll(sqlStatements);
        }

        // Downgrading below 11 drops the beacon table and all of its rows.
        if (newVersion < 11 && oldVersion >= 11) {
            // Drop Beacon table
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_beacon"));
        }

        if (newVersion < 10 && oldVersion >= 10) {
            // Drops the six remote programming tables, then rebuilds tracking without
            // install_event. additional_notes stays because step 9 added it.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Drop new tables
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_device_entity"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_device_name"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_firmware_image"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_firmware_set"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_remote_programming_cookie"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_remote_programming_completion"));

            // Backup Tracking table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_tracking", "tr_tracking_old_v4"));

            // Create a new tracking table
            String[] trackingColumns = new String[]{ "id", "operation_code", "key_serial", "device_serial",
                    "device_system_code", "activity_timestamp", "key_timestamp", "device_battery_status", "latitude",
                    "longitude", "location_accuracy", "location_timestamp", "operation_reason", "opt_field0",
                    "opt_field1", "remote_programming_id", "action_duration", "keybox_comm_duration", "keyholder_info",
                    "download_type", "broker_reference_time", "connect_retries", "keybox_error_code", "tr_error_code",
                    "last_command_id", "rx_missed_packet_request_count", "rx_total_packets",
                    "tx_missed_packet_request_count", "tx_retry_packets", "tx_total_packets", "broker_time_adjustment",
                    "log_tag", "kb_action", "host_session_id", "connect_duration", "user_intent_duration",
                    "active_duration", "beacon_mfg_data", "device_rssi_level", "session_intent",
                    "session_state_on_intent", "additional_notes"
            };

            // Starts from the V4 tracking layout and adds additional_notes.
            Map<String, String> trackingColumnTypes = TrackingRecord.columnTypesV4();
            trackingColumnTypes.put("additional_notes", "TEXT");

            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_tracking", trackingColumnTypes));

            // Copy the data in the Tracking table
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_tracking_old_v4", "tr_tracking", trackingColumns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_tracking_old_v4"));
            sql.addAll(sqlStatements);
        }

        // Rebuilds cookies without latitude and longitude, and tracking without additional_notes.
        // The tracking backup reuses the name from the block above; that works because each block
        // drops its backup before the next rename runs.
        if (newVersion < 9 && oldVersion >= 9) {
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup Cookie table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_cookie", "tr_cookie_old_v4"));

            // Create a new Cookie table
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_cookie", CookieRecord.columnTypes()));

            // Copy the data in the Cookie table
            String[] columns = new String[]{ "number", "type", "data", "serial_number", "system_code", "access_start",
                    "access_end", "device_name", "device_desc", "access_category", "access_category_desc", "owner_name",
                    "permission_id", "permission_name", "permission_desc", "card_category_name", "card_category_desc",
                    "set_id" };
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_cookie_old_v4", "tr_cookie", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_cookie_old_v4"));
            sql.addAll(sqlStatements);

            sqlStatements = new ArrayList<>();

            // Backup Tracking table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_tracking", "tr_tracking_old_v4"));

            // Create a new tracking table
            String[] trackingColumns = new String[]{ "id", "operation_code", "key_serial", "device_serial",
                            "device_system_code", "activity_timestamp", "key_timestamp", "device_battery_status",
                            "latitude", "longitude", "location_accuracy", "location_timestamp", "operation_reason",
                            "opt_field0", "opt_field1", "remote_programming_id", "action_duration",
                            "keybox_comm_duration", "keyholder_info", "download_type", "broker_reference_time",
                            "connect_retries", "keybox_error_code", "tr_error_code", "last_command_id",
                            "rx_missed_packet_request_count", "rx_total_packets", "tx_missed_packet_request_count",
                            "tx_retry_packets", "tx_total_packets", "broker_time_adjustment", "log_tag", "kb_action",
                            "host_session_id", "connect_duration", "user_intent_duration", "active_duration",
                            "beacon_mfg_data", "device_rssi_level", "session_intent", "session_state_on_intent"
                    };
            // Uses the V4 tracking layout unchanged, which matches the copy list just above it.
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_tracking", TrackingRecord.columnTypesV4()));

            // Copy the data in the Tracking table
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_tracking_old_v4", "tr_tracking", trackingColumns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_tracking_old_v4"));
            sql.addAll(sqlStatements);
        }

        if (newVersion < 8 && oldVersion >= 8) {
            // Rebuilds tracking, cookie and owner tables back to their version 7 layouts, then
            // drops the two tables that step 8 created.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup Tracking table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_tracking", "tr_tracking_old_v3"));

            // Create a new tracking table
            String[] columns = new String[]{ "id", "operation_code", "key_serial", "device_serial",
                    "device_system_code", "activity_timestamp", "key_timestamp", "device_battery_status", "latitude",
                    "longitude", "location_accuracy", "location_timestamp", "operation_reason", "opt_field0",
                    "opt_field1", "remote_programming_id", "action_duration", "keybox_comm_duration", "keyholder_info",
                    "download_type", "broker_reference_time", "connect_retries", "keybox_error_code", "tr_error_code",
                    "last_command_id", "rx_missed_packet_request_count", "rx_total_packets",
                    "tx_missed_packet_request_count", "tx_retry_packets", "tx_total_packets", "broker_time_adjustment",
                    "log_tag", "kb_action", "host_session_id"
            };

            // Starts from the legacy tracking layout and adds host_session_id, which step 6
            // introduced.
            Map<String, String> trackingColumnTypes = TrackingRecord.legacyColumnTypes();
            trackingColumnTypes.put("host_session_id", "TEXT");

            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_tracking", trackingColumnTypes));

            // Copy the data in the Tracking table
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_tracking_old_v3", "tr_tracking", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_tracking_old_v3"));
            sql.addAll(sqlStatements);

            sqlStatements = new ArrayList<>();

            // Backup Cookie table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_cookie", "tr_cookie_old_v3"));

            // Create a new Cookie table
            Map<String, String> columnMap = CookieRecord.legacyColumnTypes();
            // The legacy cookie layout gains the two card category columns that step 5 introduced.
            columnMap.put("card_category_name", "TEXT");
            columnMap.put("card_category_desc", "TEXT");
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_cookie", columnMap));

            // Copy the data in the Cookie table
            columns = new String[]{ "number", "type", "data", "serial_number", "system_code", "access_start",
                    "access_end", "device_name", "device_desc", "access_category", "access_category_desc", "owner_name",
                    "permission_id", "permission_name", "permission_desc", "card_category_name", "card_category_desc" };
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_cookie_old_v3", "tr_cookie", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_cookie_old_v3"));
            sql.addAll(sqlStatements);

            sqlStatements = new ArrayList<>();
            // Backup Owner table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_owner_data", "tr_owner_data_old_v2"));

            // Create a new Owner table
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_owner_data", TROwnerData.defaultColumnTypes()));

            // Copy the data in the Owner table
            columns = new String[]{ "id", "name", "system_code", "address", "email", "phone", "last_logo_update",
                    "logo_path" };
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_owner_data_old_v2", "tr_owner_data", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_owner_data_old_v2"));
            sql.addAll(sqlStatements);

            // Drops both tables that step 8 created, together with their rows.
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_client_meta_data"));
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_owner_photo"));
        }

        if (newVersion < 7 && oldVersion >= 7) {
            // Downgrading below 7 drops the cookie meta table, so every cookie's meta data is
            // lost.
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_cookie_meta_data"));
        }

        if (newVersion < 6 && oldVersion >= 6) {
            // Rebuilds tracking in the legacy layout, which drops host_session_id.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup Tracking table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_tracking", "tr_tracking_old_v2"));

            // Create a new tracking table
            String[] columns = new String[]{ "id", "operation_code", "key_serial", "device_serial",
                    "device_system_code", "activity_timestamp", "key_timestamp", "device_battery_status", "latitude",
                    "longitude", "location_accuracy", "location_timestamp", "operation_reason", "opt_field0",
                    "opt_field1", "remote_programming_id", "action_duration", "keybox_comm_duration", "keyholder_info",
                    "download_type", "broker_reference_time", "connect_retries", "keybox_error_code", "tr_error_code",
                    "last_command_id", "rx_missed_packet_request_count", "rx_total_packets",
                    "tx_missed_packet_request_count", "tx_retry_packets", "tx_total_packets", "broker_time_adjustment",
                    "log_tag", "kb_action"
            };

            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_tracking", TrackingRecord.legacyColumnTypes()));

            // Copy the data in the Tracking table
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_tracking_old_v2", "tr_tracking", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_tracking_old_v2"));
            sql.addAll(sqlStatements);
        }

        if (newVersion < 5 && oldVersion >= 5) {
            // Rebuilds cookies without the card category columns, then drops the owner table
            // entirely.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup Cookie table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_cookie", "tr_cookie_old"));

            // Create a new Cookie table
            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_cookie", CookieRecord.legacyColumnTypes()));

            // Copy the data in the Cookie table
            String[] columns = new String[]{ "number", "type", "data", "serial_number", "system_code", "access_start",
                    "access_end", "device_name", "device_desc", "access_category", "access_category_desc", "owner_name",
                    "permission_id", "permission_name", "permission_desc"};
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_cookie_old", "tr_cookie", columns));

            // Drop the old table with the existing data
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_cookie_old"));
            sql.addAll(sqlStatements);

            sql.add(SqlReflectionUtils.buildDropTableSql("tr_owner_data"));
        }

        if (newVersion < 4 && oldVersion >= 4) {
            // Rebuilds the debug log in the TRDebugLogV1 layout and copies only that layout's
            // columns, so upload_state disappears.
            TRDebugLogV1 debugLog = new TRDebugLogV1();

            sql.add(SqlReflectionUtils.buildRenameTableSql("tr_debug_log", "tr_debug_log_old"));       // Backup the old table
            sql.add(SqlReflectionUtils.buildCreateTableSql(debugLog));                                  // Create the table for the older layout
            sql.add(SqlReflectionUtils.buildTableCopySql("tr_debug_log_old", "tr_debug_log", debugLog.getColumnNames()));  // Copy the data into the new table
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_debug_log_old"));                          // Drop the old table with existing data
        }

        if (newVersion < 3 && oldVersion >= 3) {
            // Removes the index added in step 3. IF EXISTS avoids an error when the index was
            // never created.
            sql.add(String.format(Locale.US, "DROP INDEX IF EXISTS %s;", "idx_tr_debug_log_timestamp"));
        }

        if(newVersion < 2 && oldVersion >= 2) {
            // Rebuilds tracking in its oldest layout, then drops the whole debug log table,
            // discarding every log entry.
            ArrayList<String> sqlStatements = new ArrayList<>();

            // Backup Tracking table
            sqlStatements.add(SqlReflectionUtils.buildRenameTableSql("tr_tracking", "tr_tracking_old"));

            // Create a new tracking table
            String[] columns = new String[]{ "id", "operation_code", "key_serial", "device_serial",
                    "device_system_code", "activity_timestamp", "key_timestamp", "device_battery_status", "latitude",
                    "longitude", "location_accuracy", "location_timestamp", "operation_reason", "opt_field0",
                    "opt_field1", "remote_programming_id", "action_duration", "keybox_comm_duration", "keyholder_info",
                    "download_type", "broker_reference_time" };

            sqlStatements.add(SqlReflectionUtils.buildCreateTableWithColumnsSql("tr_tracking", TrackingRecord.olderColumnTypes()));
            sqlStatements.add(SqlReflectionUtils.buildTableCopySql("tr_tracking_old", "tr_tracking", columns));
            sqlStatements.add(SqlReflectionUtils.buildDropTableSql("tr_tracking_old"));

            sql.addAll(sqlStatements);

            // Drop Debug Log Table
            sql.add(SqlReflectionUtils.buildDropTableSql("tr_debug_log"));
        }

        // This single call runs every collected statement; if the list is empty it runs none.
        executeStatements(db, sql);
    }


    // The first statement that throws skips setTransactionSuccessful, so the whole batch is rolled
    // back. The exception is swallowed, so onCreate and onUpgrade get no sign that it failed.
    public final void executeStatements(SQLiteDatabase db, ArrayList<String> statements) {
        try {
            db.beginTransaction();
            for (String statement : statements) {
                db.execSQL(statement);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The transaction is not marked successful, so nothing is committed
        } finally {
            // Ends the transaction on every path, committing only when it was marked successful.
            endTransactionQuietly(db);
        }
    }


    // The open, reset and close hooks do no work in this subclass.
    @Override public final void onOpen() {
    }


    @Override public final void onReset() {
    }


    @Override public final void onClose() {
    }

}
