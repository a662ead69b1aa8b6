package com.brivono.fs.trframework;

import android.content.Context;

import java.util.Vector;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class TRDatabaseHelper extends SQLiteOpenHelper {

    private static final String M_DATABASE_NAME = "trframework_db";
    /**
     * Raising this number makes the open helper call onUpgrade with the old and new versions.
     */
    private static final int M_DATABASE_VERSION = 13;

    public DatabaseHelper manager;

    public TRDatabaseHelper(Context appContext, DatabaseHelper manager) {
        super(appContext, M_DATABASE_NAME, null, M_DATABASE_VERSION);

        manager.onOpen();
        manager.onClose();

        this.manager = manager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create all tables from stored schemas
        try {
            Vector<TableRecord> tables = manager.getTableNames();
            for (int i = 0, count = tables.size(); i < count; i++) {
                TableRecord record = tables.elementAt(i);
                String sql = SqlReflectionUtils.buildCreateTableSql(record);

                // An exception here stops the loop, so later tables are not created and
                // manager.onCreate is skipped.
                db.execSQL(sql);
            }

            // Notify the manager that tables have been created
            manager.onCreate(db);
        }
        catch (Exception ex) {
            // rethrown so the open helper rolls back and does not mark the database created
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Base behaviour runs before the manager is notified.
        super.onOpen(db);
        try {
            manager.afterOpen();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Exceptions from the upgrade are rethrown, so the stored version does not advance.
            manager.onUpgrade(db, oldVersion, newVersion);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
