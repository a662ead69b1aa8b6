package com.telmerex.mobile.sdk.storage3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database of the SDK. The shared instance serves the card store; the primary and
 * secondary helpers serve the file storage's two databases.
 */
public class DatabaseSource extends SQLiteOpenHelper {
    public static DatabaseSource instance;
    public static DatabaseSource primaryHelper;
    public static DatabaseSource secondaryHelper;

    public DatabaseSource(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables are made by their users when first needed
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // a single version so far
    }
}
