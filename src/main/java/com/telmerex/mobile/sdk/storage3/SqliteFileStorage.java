/*
 * Keeps SDK records in SQLite tables that all share one generic layout: an integer id, two text
 * columns, three integer columns and three blob columns. Most operations take the shared lock,
 * check through ensureOpen that openPrimary or openSecondary has set the database, and turn any
 * exception into a StorageException through toStorageError. Rows are removed in two steps:
 * markOldestRows sets val2 to 1 on the lowest ids, queryUnmarked reads only rows with val2=0, and
 * deleteMarkedRows deletes the marked rows. The caller drives transactions by calling
 * beginTransaction and then either commit or endTransaction, all on the same thread.
 */
package com.telmerex.mobile.sdk.storage3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;

import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.ErrorFactory;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.model.RecordData;
import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.records.FileRecord;
import com.telmerex.mobile.sdk.records.KeyRecord;
import com.telmerex.mobile.sdk.records.LcMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SqliteFileStorage implements FileStorage {

    /**
     * Monitor supplied by the creator and used by every synchronized block here, so any other code
     * that locks the same object is serialized with these operations.
     */
    public final Object lock;
    /**
     * Stays null until openPrimary or openSecondary runs; until then ensureOpen makes every
     * checked operation fail.
     */
    public SQLiteDatabase database;

    /**
     * Only stores the lock; the database stays null, so an open call must come before any storage
     * operation.
     */
    public SqliteFileStorage(Object lock) {
        this.lock = lock;
    }

    @Override
    public final void beginTransaction() throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Starts an immediate-mode transaction. Android binds it to the calling thread, so
                // commit or endTransaction must be called later from that same thread.
                database.beginTransactionNonExclusive();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final void commit() throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Marking the transaction successful first is what makes the following
                // endTransaction commit; without this call it would roll back.
                database.setTransactionSuccessful();
                database.endTransaction();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final void endTransaction() throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Because setTransactionSuccessful is not called here, this rolls back every
                // change made since beginTransaction.
                database.endTransaction();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final int countRows(String table) throws StorageException {
        synchronized (lock) {
            Cursor c = null;
            try {
                ensureOpen();
                c = queryCount(table);
                // COUNT always yields exactly one row, even on an empty table, so moveToFirst
                // always lands on a row and an empty table returns 0.
                c.moveToFirst();
                // queryCount aliases the aggregate as COUNT. Since id is the INTEGER PRIMARY KEY
                // and never null, COUNT(id) equals the number of rows.
                return c.getInt(c.getColumnIndex("COUNT"));
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    @Override
    public final void dropTable(String table) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // There is no IF EXISTS clause, so dropping a table that is absent fails and
                // surfaces as a StorageException.
                String sql = "DROP TABLE '" + table + "'";
                SQLiteStatement st = database.compileStatement(sql);
                st.execute();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final int deleteMarkedRows(String table) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Removes only rows that markOldestRows flagged. Returns how many were deleted,
                // which is 0 when nothing was marked.
                String sql = "DELETE FROM '" + table + "' where val2=1";
                SQLiteStatement st = database.compileStatement(sql);
                return st.executeUpdateDelete();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final void createIndex(String table) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Indexes val2, the column filtered by queryUnmarked and deleteMarkedRows. The
                // table name is used unquoted here and in the index name, so it must be a valid
                // bare identifier. Creating the same index twice fails.
                String sql = "CREATE INDEX " + table + "_index0 on " + table + " (val2)";
                SQLiteStatement st = database.compileStatement(sql);
                st.execute();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final void createTable(String table) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Because id is INTEGER PRIMARY KEY, SQLite assigns it when an insert omits it,
                // which insertBlankRow and insertFileRecord rely on. val2 holds the 0/1 delete
                // mark, val3 holds a state or file id, val0/val1 hold text such as a kind and a
                // name, and val5/val6 hold the data and extra blobs.
                String sql = "CREATE TABLE '" + table + "' (id INTEGER PRIMARY KEY, val0 TEXT DEFAULT NULL, val1 TEXT DEFAULT NULL, val2 INTEGER DEFAULT 0, val3 INTEGER DEFAULT 0, val4 INTEGER DEFAULT 0, val5 BLOB DEFAULT NULL, val6 BLOB DEFAULT NULL, val7 BLOB DEFAULT NULL)";
                SQLiteStatement st = database.compileStatement(sql);
                st.execute();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final void enableAutoVacuum() throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Value 1 selects SQLite's full auto-vacuum mode. SQLite applies the change only
                // before the first table is created in the file, so this must run before
                // createTable.
                String sql = "PRAGMA auto_vacuum = '1';";
                SQLiteStatement st = database.compileStatement(sql);
                st.execute();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final int markOldestRows(String table, int count) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // The subquery takes the `count` lowest ids whether or not they are already
                // marked. For example, with rows 1..5 where 1 and 2 are already marked, count 3
                // marks 1, 2 and 3 and returns 3. A negative count is no limit in SQLite, so every
                // row gets marked.
                String sql = "UPDATE '" + table + "' set val2=1 WHERE id IN (select id from '" + table + "' ORDER BY id ASC LIMIT ?)";
                SQLiteStatement st = database.compileStatement(sql);
                st.bindLong(1, count);
                return st.executeUpdateDelete();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final boolean tableExists(String tableName) throws StorageException {
        synchronized (lock) {
            Cursor c = null;
            try {
                ensureOpen();
                // sqlite_master also lists indexes under their table's tbl_name, and DISTINCT
                // folds those entries into one row. String.valueOf turns a null name into the text
                // "null", so null checks for a table with that literal name.
                String sql = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
                c = database.rawQuery(sql, new String[]{String.valueOf(tableName)});
                if (c != null) {
                    if (c.getCount() > 0) {
                        return true;
                    }
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return false;
        }
    }

    @Override
    public final void removeById(String table, long id) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // deleteRow throws when no row has this id, so removing a missing id is reported
                // as an error rather than ignored.
                deleteRow(table, id);
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    public final void openPrimary(DatabaseSource source) {
        // The argument is only checked for null. The helper is read from the static field on
        // DatabaseSource, and getWritableDatabase creates or upgrades the database file as needed
        // and may throw.
        Objects.requireNonNull(source);

        database = DatabaseSource.primaryHelper.getWritableDatabase();
    }

    public final void openSecondary(DatabaseSource source) {
        Objects.requireNonNull(source);

        // Same as openPrimary, but takes the secondary helper, so whichever open call runs last
        // decides which database every later operation uses.
        database = DatabaseSource.secondaryHelper.getWritableDatabase();
    }

    @Override
    public final long createBlankRecord() throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Returns the new SQLite row id of the blank row inserted into WZBXN.
                return insertBlankRow();
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final List<Integer> loadFileIds(String table) throws StorageException {
        synchronized (lock) {
            ArrayList<Integer> records = new ArrayList<Integer>();
            Cursor c = null;
            try {
                ensureOpen();
                // Ordered by ascending id. Marked rows are included, and an empty table yields an
                // empty list.
                c = queryOrdered(table, new String[]{"val3"});

                if (c.getCount() > 0) {
                    int nameIndex = c.getColumnIndex("val3");
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        // val3 is read as an int; a row never written there still has its column
                        // default of 0.
                        records.add(c.getInt(nameIndex));
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null)
                    c.close();
            }
            return records;
        }
    }

    @Override
    public final List<LcMessage> loadLcMessages(String table) throws StorageException {
        synchronized (lock) {
            // No ORDER BY is requested, so the list comes in whatever order SQLite returns the
            // rows; an empty or fully marked table yields an empty list.
            ArrayList<LcMessage> records = new ArrayList<LcMessage>();
            Cursor c = null;
            try {
                ensureOpen();
                // The four names are one array element; SQLiteQueryBuilder joins the columns with
                // commas, so the string still selects four columns. Only rows whose val2 is 0 are
                // returned.
                c = queryUnmarked(table, new String[]{"id, val3, val5, val6"});

                if (c.getCount() > 0) {
                    int idIndex = c.getColumnIndex("id");
                    int stateIndex = c.getColumnIndex("val3");

                    int dataIndex = c.getColumnIndex("val5");
                    int extraIndex = c.getColumnIndex("val6");

                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        long id = c.getLong(idIndex);
                        long state = c.getLong(stateIndex);

                        byte[] data = c.getBlob(dataIndex);
                        byte[] extra = c.getBlob(extraIndex);

                        // Each unmarked row becomes one message holding its id, its val3 state and
                        // its two blobs, either of which may be null.
                        records.add(new LcMessage(id, state, data, extra));
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null)
                    c.close();
            }
            return records;
        }
    }

    @Override
    public final KeyRecord loadKeyRecord(String table, final int id) throws StorageException {
        synchronized (lock) {
            KeyRecord record = null;
            Cursor c = null;
            try {
                ensureOpen();
                c = queryById(table, id, new String[]{"id, val5, val6"});

                // This StorageException is caught by the catch below and wrapped again, so the
                // caller receives a general error that carries it as the cause.
                if (c.getCount() > 1) {
                    throw new StorageException(
                            ErrorFactory.create(
                                    ErrorCode.GENERAL_ERROR.getCode(),
                                    "Error while loading record, more found as expected, count:" + c.getCount(),
                                    null)
                    );
                } else if (c.getCount() == 1) {
                    int idIndex = c.getColumnIndex("id");
                    int dataIndex = c.getColumnIndex("val5");
                    int extraIndex = c.getColumnIndex("val6");

                    c.moveToFirst();
                    long recordId = c.getLong(idIndex);

                    byte[] data = c.getBlob(dataIndex);
                    byte[] extra = c.getBlob(extraIndex);

                    record = new KeyRecord(recordId, data, extra);
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null)
                    c.close();
            }
            // Null when no row has the id. The int id is widened to long for the query.
            return record;
        }
    }

    /**
     * Neither locks nor calls ensureOpen. The caller must hold the lock on an open database, as
     * saveRecord does.
     */
    public final void insertRecord(String table, RecordData record) throws StorageException {
        try {
            // Writes the caller's id explicitly. If that id already exists, the primary key
            // constraint throws and the failure is wrapped by toStorageError.
            String sql = "INSERT INTO '" + table + "' (id, val5, val6) VALUES(?, ?, ?)";
            SQLiteStatement statement = database.compileStatement(sql);
            statement.bindLong(1, record.getId());
            statement.bindBlob(2, record.getData());
            statement.bindBlob(3, record.getExtra());

            long rowId = statement.executeInsert();
            // Android's executeInsert returns -1 when no row was inserted.
            if (rowId == -1) {
                throw new StorageException(
                        ErrorFactory.create(
                                ErrorCode.GENERAL_ERROR.getCode(),
                                "Error while inserting data",
                                null)
                );
            }
        } catch (Exception e) {
            throw new StorageException(toStorageError(e));
        }
    }

    @Override
    public final void updateLcMessage(String table, LcMessage record) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                String sql = "UPDATE '" + table + "' SET val3=?, val5=?, val6=? WHERE id=?";
                SQLiteStatement statement = database.compileStatement(sql);

                statement.bindLong(1, record.state);
                statement.bindBlob(2, record.getData());
                statement.bindBlob(3, record.getExtra());
                statement.bindLong(4, record.id);

                // Counts matched rows, so storing unchanged values still returns 1. Zero means no
                // row has record.id, and that is treated as an error.
                long res = statement.executeUpdateDelete();
                if (res <= 0) {
                    throw new StorageException(
                            ErrorFactory.create(
                                    ErrorCode.GENERAL_ERROR.getCode(),
                                    "Error while storing lc message",
                                    null)
                    );
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    // Updates the row and inserts it when no row with that id exists yet
    @Override
    public final void saveRecord(String table, RecordData record) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                String sql = "UPDATE '" + table + "' SET val5=?, val6=? WHERE id=?";
                SQLiteStatement statement = database.compileStatement(sql);
                statement.bindBlob(1, record.getData());
                statement.bindBlob(2, record.getExtra());
                statement.bindLong(3, record.getId());

                // A match count of 1 is returned even when the stored values are unchanged, so
                // only a missing id falls through to the insert. For example, with no row 7, the
                // update matches 0 rows and insertRecord creates row 7.
                long res = statement.executeUpdateDelete();
                if (res <= 0) {
                    insertRecord(table, record);
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final void updateFileRecord(String table, FileRecord record) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // Rewrites only the blobs; the val0/val1 kind and name stay as inserted by
                // insertFileRecord.
                String sql = "UPDATE '" + table + "' SET val5=?, val6=? WHERE id=?";
                SQLiteStatement statement = database.compileStatement(sql);
                statement.bindBlob(1, record.getData());
                statement.bindBlob(2, record.getExtra());
                statement.bindLong(3, record.id);

                // Zero matched rows means no row with record.id exists; this method never inserts
                // one.
                long res = statement.executeUpdateDelete();
                if (res <= 0) {
                    throw new StorageException(
                            ErrorFactory.create(
                                    ErrorCode.GENERAL_ERROR.getCode(),
                                    "Error while storing file",
                                    null)
                    );
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final ArrayList<FileRecord> loadFileRecords(String table) throws StorageException {
        synchronized (lock) {
            ArrayList<FileRecord> records = new ArrayList<FileRecord>();
            Cursor c = null;
            try {
                ensureOpen();
                // Reads every row, including marked ones, in no requested order. The int id
                // narrows the column's long value.
                c = queryTable(table, new String[]{"id, val0, val1, val5, val6"});

                if (c.getCount() > 0) {
                    int idIndex = c.getColumnIndex("id");
                    int val0Index = c.getColumnIndex("val0");
                    int val1Index = c.getColumnIndex("val1");
                    int dataIndex = c.getColumnIndex("val5");
                    int extraIndex = c.getColumnIndex("val6");

                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        int id = c.getInt(idIndex);

                        String val0 = c.getString(val0Index);
                        String val1 = c.getString(val1Index);

                        byte[] data = c.getBlob(dataIndex);
                        byte[] extra = c.getBlob(extraIndex);

                        records.add(new FileRecord(id, data, val0, val1, extra));
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null)
                    c.close();
            }
            return records;
        }
    }

    @Override
    public final long saveFile(FileHandle sdkFile) throws StorageException {
        synchronized (lock) {
            try {
                ensureOpen();
                // A null file is rejected inside the try, so the catch below wraps this
                // StorageException again as a general error.
                if (sdkFile == null) {
                    throw new StorageException(
                            ErrorFactory.create(
                                    ErrorCode.GENERAL_ERROR.getCode(),
                                    "SDK file is null",
                                    null)
                    );
                }

                // loadFileRecord takes the same lock again; Java monitors are reentrant, so this
                // nested acquisition does not block.
                FileRecord input = loadFileRecord(sdkFile);
                if (input == null) {
                    // No row has the file's recordId, so a new row is inserted. The id returned is
                    // the newly assigned one, which can differ from recordId.
                    return insertFileRecord(sdkFile);
                } else {
                    // An existing row is returned by id without writing the file's current names
                    // into it.
                    return input.id;
                }

            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    @Override
    public final KeyRecord loadUnsupported(String table, String val0) throws StorageException {
        // Always throws, without locking, checking the database or touching any table.
        SdkError error = ErrorFactory.create(
                ErrorCode.GENERAL_ERROR.getCode(),
                "Not Implemented in V2.4",
                null);
        throw new StorageException(error);
    }

    @Override
    public final void storeUnsupported(String table, String filename) throws StorageException {
        // Like loadUnsupported, this always throws and leaves the database untouched.
        SdkError error = ErrorFactory.create(
                ErrorCode.GENERAL_ERROR.getCode(),
                "Not Implemented in V2.4",
                null);
        throw new StorageException(error);
    }

    // Helper Functions
    public final long insertFileRecord(FileHandle sdkFile) throws StorageException {
        try {
            SQLiteStatement statement;
            // isFile picks the stored pair: kind 'FILE' with fileName, or 'DEF' with defaultName.
            // id is omitted so SQLite assigns it.
            if (sdkFile.isFile()) {
                statement = database.compileStatement("INSERT INTO NRIVT (val0, val1) VALUES('FILE', ?)");
                statement.bindString(1, sdkFile.fileName);
            } else {
                statement = database.compileStatement("INSERT INTO NRIVT (val0, val1) VALUES('DEF', ?)");
                statement.bindString(1, sdkFile.defaultName);
            }

            long rowId = statement.executeInsert();
            if (rowId == -1) {
                throw new StorageException(
                        ErrorFactory.create(
                                ErrorCode.GENERAL_ERROR.getCode(),
                                "Error while inserting data",
                                null)
                );
            }
            return rowId;
        } catch (Exception e) {
            // Any failure, including a null name rejected by bindString or a full disk, is
            // reported as this general error without the original exception as cause.
            throw new StorageException(
                    ErrorFactory.create(
                            ErrorCode.GENERAL_ERROR.getCode(),
                            "Error while inserting data",
                            null)
            );
        }
    }

    public final FileRecord loadFileRecord(FileHandle sdkFile) throws StorageException {
        FileRecord record = null;
        Cursor c = null;
        synchronized (lock) {
            try {
                ensureOpen();
                // Always reads the NRIVT table, looking the file up by its recordId. A null file
                // throws here and is wrapped by the catch.
                c = queryById("NRIVT", sdkFile.recordId, new String[]{"id, val0, val1, val5, val6"});

                // Thrown inside the try, so the caller receives it wrapped in a general error by
                // the catch below.
                if (c.getCount() > 1) {
                    throw new StorageException(
                            ErrorFactory.create(
                                    ErrorCode.GENERAL_ERROR.getCode(),
                                    "Error while reading file",
                                    null)
                    );
                } else if (c.getCount() == 1) {
                    c.moveToFirst();
                    int idIndex = c.getColumnIndex("id");
                    int val0Index = c.getColumnIndex("val0");
                    int val1Index = c.getColumnIndex("val1");

                    int dataIndex = c.getColumnIndex("val5");
                    int extraIndex = c.getColumnIndex("val6");

                    int id = c.getInt(idIndex);
                    String val0 = c.getString(val0Index);
                    String val1 = c.getString(val1Index);

                    byte[] data = c.getBlob(dataIndex);
                    byte[] extra = c.getBlob(extraIndex);

                    record = new FileRecord(id, data, val0, val1, extra);
                }
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            } finally {
                if (c != null)
                    c.close();
            }
            // Null when no row with that id exists; saveFile uses this to decide whether to
            // insert.
            return record;
        }
    }

    public final long insertBlankRow() throws StorageException {
        try {
            // Creates an unmarked row with state 0; the text and blob columns keep their NULL
            // defaults.
            SQLiteStatement statement = database.compileStatement("INSERT INTO WZBXN (val2, val3) VALUES(0, 0)");

            long rowId = statement.executeInsert();
            if (rowId == -1) {
                throw new StorageException(
                        ErrorFactory.create(
                                ErrorCode.GENERAL_ERROR.getCode(),
                                "Error while inserting data",
                                null)
                );
            }
            return rowId;
        } catch (Exception e) {
            // As in insertFileRecord, the cause is dropped, so a full disk is not reported as
            // DEVICE_STORAGE_FULL from here.
            throw new StorageException(
                    ErrorFactory.create(
                            ErrorCode.GENERAL_ERROR.getCode(),
                            "Error while inserting data",
                            null)
            );
        }
    }

    public final void deleteRow(String table, long id) throws StorageException {
        try {
            // Runs without the lock or ensureOpen; removeById supplies both before calling it.
            String sql = "DELETE FROM '" + table + "' WHERE id=?";
            SQLiteStatement statement = database.compileStatement(sql);
            statement.bindLong(1, id);
            long deletedRows = statement.executeUpdateDelete();
            // A missing id deletes nothing and is turned into an error here.
            if (deletedRows <= 0) {
                throw new StorageException(
                        ErrorFactory.create(
                                ErrorCode.GENERAL_ERROR.getCode(),
                                "Error while removing data",
                                null)
                );
            }
        } catch (Exception e) {
            throw new StorageException(toStorageError(e));
        }
    }

    // SQL Queries
    public final Cursor queryOrdered(String table, String[] columns) throws StorageException {
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(table);

            String order = "id ASC";
            // Builds SELECT columns FROM table ORDER BY id ASC. The caller must close the returned
            // cursor, and these query helpers rely on the caller holding the lock.
            return queryBuilder.query(database, columns, null, null, null, null, order);
        } catch (Exception e) {
            throw new StorageException(toStorageError(e));
        }
    }

    public final Cursor queryTable(String table, String[] columns) throws StorageException {
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(table);

            // Same as queryOrdered but without ordering or filtering, so rows come back in
            // whatever order SQLite chooses.
            return queryBuilder.query(database, columns, null, null, null, null, null);
        } catch (Exception e) {
            throw new StorageException(toStorageError(e));
        }
    }

    public final Cursor queryUnmarked(String table, String[] columns) throws StorageException {
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(table);

            // Fixed filter on the delete mark, so rows flagged by markOldestRows are never
            // returned.
            String selection = "val2=0";
            return queryBuilder.query(database, columns, selection, null, null, null, null);
        } catch (Exception e) {
            throw new StorageException(toStorageError(e));
        }
    }

    public final Cursor queryById(String table, long id, String[] columns) throws StorageException {
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(table);

            String selection = "id=?";
            // The id is bound as text. The INTEGER affinity of the id column converts it for the
            // comparison, so "5" matches row 5.
            String[] selectionArgs = new String[]{String.valueOf(id)};
            return queryBuilder.query(database, columns, selection, selectionArgs, null, null, null);
        } catch (Exception e) {
            throw new StorageException(toStorageError(e));
        }
    }

    public final Cursor queryCount(String table) throws StorageException {
        synchronized (lock) {
            try {
                String sql = "SELECT COUNT(id) as COUNT from " + table;
                // The lock is reentrant, so calling this from countRows while holding it is fine.
                // The table name is unquoted here, and the caller owns and closes the cursor.
                return database.rawQuery(sql, null);
            } catch (Exception e) {
                throw new StorageException(toStorageError(e));
            }
        }
    }

    public final void ensureOpen() throws StorageException {
        // Checks only that a database reference has been assigned, not whether that database is
        // still open.
        if (database == null) {
            SdkError error = ErrorFactory.create(
                    ErrorCode.GENERAL_ERROR.getCode(),
                    "Unable to open database",
                    null);
            throw new StorageException(error);
        }
    }

    public final SdkError toStorageError(Exception e) {
        // Every exception, including a StorageException raised inside the try blocks, becomes the
        // cause of a new general error.
        SdkError error = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Error", e);
        // A full-disk failure alone gets the DEVICE_STORAGE_FULL code, so callers can tell it
        // apart from other storage errors.
        if (e instanceof SQLiteFullException) {
            error = ErrorFactory.create(ErrorCode.DEVICE_STORAGE_FULL.getCode(), "Disk full", e);
        }
        return error;
    }
}
