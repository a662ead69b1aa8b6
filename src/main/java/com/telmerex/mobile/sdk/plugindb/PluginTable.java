package com.telmerex.mobile.sdk.plugindb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telmerex.mobile.sdk.storage2.StorageBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the tables of one plugin database. Config tables hold blocks (name, index, data);
 * file tables hold file entries (name, value). Tables are made when first written.
 */
public abstract class PluginTable {
    private final Object lock;
    protected SQLiteDatabase db;

    protected PluginTable(Object lock) {
        this.lock = lock;
    }

    public void open(SQLiteDatabase db) {
        this.db = db;
    }

    /** Checks that the database is open; the tables themselves come when first written. */
    public void createTable() throws Exception {
        if (db == null) {
            throw new IllegalStateException("Plugin table not open");
        }
    }

    public String getDatabasePath() {
        return db.getPath();
    }

    public void attachDatabase(String path) {
        synchronized (lock) {
            db.execSQL("ATTACH DATABASE ? AS filesDb", new Object[]{path});
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void commit() {
        db.setTransactionSuccessful();
    }

    /** Ends the transaction without marking it successful, so it is undone. */
    public void rollback() {
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void execute(String sql) {
        synchronized (lock) {
            db.execSQL(sql);
        }
    }

    public boolean exists(String table) {
        synchronized (lock) {
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
                return c.moveToFirst();
            }
        }
    }

    public void dropTable(String table) {
        synchronized (lock) {
            db.execSQL("DROP TABLE IF EXISTS '" + table + "'");
        }
    }

    private void ensureBlockTable(String table) {
        db.execSQL("CREATE TABLE IF NOT EXISTS '" + table + "' (name TEXT PRIMARY KEY, idx INTEGER, data BLOB)");
    }

    public void writeBlock(String table, StorageBlock block) {
        synchronized (lock) {
            ensureBlockTable(table);
            ContentValues values = new ContentValues();
            values.put("name", block.name);
            values.put("idx", block.index);
            values.put("data", block.getData());
            db.insertWithOnConflict("'" + table + "'", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private StorageBlock readBlock(String table, String where, String arg) {
        synchronized (lock) {
            try (Cursor c = db.query("'" + table + "'", new String[]{"name", "idx", "data"}, where, new String[]{arg}, null, null, null)) {
                if (!c.moveToFirst()) {
                    throw new IllegalStateException("No block " + arg + " in " + table);
                }
                return new StorageBlock(c.getString(0), c.getInt(1), c.getBlob(2));
            }
        }
    }

    public StorageBlock readBlockByName(String table, String name) {
        return readBlock(table, "name=?", name);
    }

    public StorageBlock readBlockByIndex(String table, int index) {
        return readBlock(table, "idx=?", Integer.toString(index));
    }

    private void ensureFileTable(String table) {
        db.execSQL("CREATE TABLE IF NOT EXISTS '" + table + "' (name TEXT PRIMARY KEY, value TEXT)");
    }

    public void putFileEntry(String table, String name, String value) {
        synchronized (lock) {
            ensureFileTable(table);
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("value", value);
            db.insertWithOnConflict("'" + table + "'", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public List<String> getFileNames(String table) {
        synchronized (lock) {
            List<String> names = new ArrayList<>();
            try (Cursor c = db.query("'" + table + "'", new String[]{"name"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    names.add(c.getString(0));
                }
            }
            return names;
        }
    }

    public void renameFile(String table, String oldName, String newName) {
        synchronized (lock) {
            ContentValues values = new ContentValues();
            values.put("name", newName);
            db.update("'" + table + "'", values, "name=?", new String[]{oldName});
        }
    }
}
