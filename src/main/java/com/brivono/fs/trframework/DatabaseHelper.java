/*
 * Base for the framework's SQLCipher database access. It holds the open database in the database
 * field and leaves the create, upgrade and lifecycle hooks to subclasses. The shared methods read
 * and write TableRecord objects, and each record class supplies its own table name, columns,
 * ContentValues and cursor loading, so the same code serves every table. Most query and write
 * methods lock on the helper instance. Failures are swallowed and turned into empty, zero or null
 * results.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Vector;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class DatabaseHelper {
    public SQLiteDatabase database;
    public abstract Vector getTableNames();
    public static Context appContext;

    public DatabaseHelper() {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onReset();

    public abstract void onOpen();

    public abstract void onClose();

    /** Called by the open helper once the database is open. */
    public void afterOpen() {
    }

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * If the delete throws, setTransactionSuccessful is skipped and endTransactionQuietly in
     * finally ends the transaction without committing; finally still runs even though the catch
     * returns.
     */
    public final synchronized void deleteRows(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = null;
        try {
            db = database;
            db.beginTransaction();
            db.delete(table, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            return;
        } finally {
            endTransactionQuietly(db);
        }
    }

    public final synchronized int countRows(String table, String whereClause, String[] whereArgs) {
        // The table and where text go into the SQL as given, and whereArgs bind to its ? marks.
        // For example, countRows("tr_beacon", "mac = ?", {m}) runs SELECT COUNT(*) FROM tr_beacon
        // WHERE mac = ?. A null or empty clause counts every row, and no row or an error gives 0.
        String query = "SELECT COUNT(*) FROM " + table;
        if (whereClause != null && whereClause.length() > 0) {
            query = query + " WHERE " + whereClause;
        }
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, whereArgs);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } catch (Exception e) {
            return count;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * The record class needs a public no-argument constructor. newInstance builds one throwaway
     * instance for the table and column names, then a fresh instance for each row. If a step fails
     * midway, the rows loaded so far are returned.
     */
    public final synchronized <T extends TableRecord> ArrayList<T> queryList(Class<T> tableRecordClass, String selection, String[] selectionArgs, String orderBy, String limit) {
        ArrayList<T> records = new ArrayList<>();
        Cursor cursor = null;

        ArrayList result;
        try {
            SQLiteDatabase db = database;
            T record = tableRecordClass.newInstance();
            cursor = db.query(record.getTableName(), record.getColumnNames(), selection, selectionArgs, null, null, orderBy, limit);

            while (cursor.moveToNext()) {
                record = tableRecordClass.newInstance();
                record.loadFromCursor(cursor);
                records.add(record);
            }

            result = records;
        } catch (Exception e) {
            return records;
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    public final synchronized <T extends TableRecord> T querySingle(Class<T> tableRecordClass, String selection, String[] selectionArgs, String orderBy) {
        ArrayList<T> records = this.queryList(tableRecordClass, selection, selectionArgs, orderBy, "1");
        // With a limit of "1" the list holds zero or one records, so null means no match or a
        // failed query.
        if (records.size() == 1) {
            return records.get(0);
        } else {
            return null;
        }
    }

    public final <T extends TableRecord> T insertRecord(Class<T> tableRecordClass, T record) {
        synchronized (this) {
            String tableName = record.getTableName();
            ContentValues values = record.toContentValues();
            long rowId = -1L;

            try {
                // insert gives -1 on failure. Re-reading by ROWID returns the stored row with its
                // assigned id; a failed insert searches for ROWID -1, finds nothing and returns
                // null.
                rowId = this.database.insert(tableName, null, values);
            } catch (Exception e) {
                rowId = -1L;
            }

            return this.querySingle(tableRecordClass, "ROWID = ?", new String[]{String.valueOf(rowId)}, null);

        }
    }

    public final TableRecord upsertConfig(TableRecord record) {
        synchronized (this) {
            Class configClass = TRConfig.class;

            // The record must be a TRConfig, or this cast throws. Its own lookup selection decides
            // the path: with no matching row it is inserted, otherwise tr_config is updated and
            // re-read with the same selection. The inner synchronized block re-enters the same
            // lock, which Java permits.
            TRConfig config = (TRConfig) record;
            String selection = config.getLookupSelection();
            String[] selectionArgs = config.getLookupSelectionArgs();
            if (this.querySingle(configClass, selection, selectionArgs, null) == null) {
                return this.insertRecord(TRConfig.class, config);
            } else {
                ContentValues values = config.toContentValues();
                synchronized (this) {

                    try {
                        this.database.update("tr_config", values, selection, selectionArgs);
                    } catch (Exception e) {
                        // Update failures are ignored
                    }

                }

                return this.querySingle(TRConfig.class, selection, selectionArgs, null);

            }
        }
    }

    public final synchronized void insertAll(ArrayList list) {
        SQLiteDatabase db = null;

        try {
            db = database;
            db.beginTransaction();

            // Each record goes to its own table, so one batch can mix record types. An element
            // that is not a TableRecord throws inside the try.
            for (TableRecord record : (ArrayList<TableRecord>) list) {
                db.insert(record.getTableName(), null, record.toContentValues());
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Insert failures roll back the whole batch
        } finally {
            endTransactionQuietly(db);
        }

    }

    /**
     * Accepts null, so callers can pass a db that was never assigned before a failure.
     */
    public final void endTransactionQuietly(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Exception e) {
                // Ignored
            }
        }

    }

    public final void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            // Ignored
        }

    }

    /**
     * Deletes every row of the table outside any transaction and without taking the helper's lock.
     */
    public final void clearTable(String table) {
        try {
            this.database.delete(table, null, null);
        } catch (Exception e) {
            // Ignored
        }

    }

    public static DatabaseHelper instance;

}
