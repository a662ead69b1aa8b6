package com.telmerex.mobile.sdk.storage3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.ErrorFactory;
import com.telmerex.mobile.sdk.records.FileRecord;
import com.telmerex.mobile.sdk.records.KeyRecord;
import com.telmerex.mobile.sdk.storage.StorageException;

import java.util.ArrayList;
import java.util.List;

/** Tables of keyed records (name, data) in one SQLite database. */
public class StorageDatabase {
    private final Object lock;
    public SQLiteDatabase handle;

    public StorageDatabase(Object lock) {
        this.lock = lock;
    }

    private static StorageException error(String message, Exception cause) {
        return new StorageException(ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), message, cause));
    }

    public boolean tableExists(String table) throws StorageException {
        synchronized (lock) {
            try (Cursor c = handle.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
                return c.moveToFirst();
            } catch (Exception e) {
                throw error("Table lookup failed", e);
            }
        }
    }

    public void createTable(String table) throws StorageException {
        synchronized (lock) {
            try {
                handle.execSQL("CREATE TABLE IF NOT EXISTS '" + table + "' (id INTEGER PRIMARY KEY, name TEXT UNIQUE, data BLOB)");
            } catch (Exception e) {
                throw error("Table not created", e);
            }
        }
    }

    public void dropTable(String table) throws StorageException {
        synchronized (lock) {
            try {
                handle.execSQL("DROP TABLE IF EXISTS '" + table + "'");
            } catch (Exception e) {
                throw error("Table not dropped", e);
            }
        }
    }

    public KeyRecord getRecord(String table, String key) throws StorageException {
        synchronized (lock) {
            try (Cursor c = handle.query("'" + table + "'", new String[]{"id", "data"}, "name=?", new String[]{key}, null, null, null)) {
                if (!c.moveToFirst()) {
                    throw new StorageException(ErrorFactory.create(ErrorCode.FILE_NOT_FOUND.getCode(), "No record " + key, null));
                }
                KeyRecord record = new KeyRecord(c.getLong(0), c.getBlob(1), null);
                record.key = key;
                return record;
            } catch (StorageException e) {
                throw e;
            } catch (Exception e) {
                throw error("Record not read", e);
            }
        }
    }

    public List<FileRecord> getRecords(String table) throws StorageException {
        synchronized (lock) {
            List<FileRecord> records = new ArrayList<>();
            try (Cursor c = handle.query("'" + table + "'", new String[]{"id", "name", "data"}, null, null, null, null, "id")) {
                while (c.moveToNext()) {
                    records.add(new FileRecord(c.getInt(0), c.getBlob(2), null, c.getString(1), null));
                }
                return records;
            } catch (Exception e) {
                throw error("Records not read", e);
            }
        }
    }

    public void putRecord(String table, KeyRecord record) throws StorageException {
        synchronized (lock) {
            try {
                ContentValues values = new ContentValues();
                values.put("name", record.key);
                values.put("data", record.getData());
                handle.insertWithOnConflict("'" + table + "'", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception e) {
                throw error("Record not written", e);
            }
        }
    }
}
