package com.telmerex.mobile.sdk.plugindb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** One of the plugin databases (config, files, index, read-only view), each opened once per process. */
public class PluginDatabase extends SQLiteOpenHelper {
    public static PluginDatabase configInstance;
    public static PluginDatabase filesInstance;
    public static PluginDatabase indexInstance;
    public static PluginDatabase readOnlyInstance;

    public PluginDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables are made by the plugin tables when first needed
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // a single version so far
    }
}
