package com.solretix.a;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences file. */
public final class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("SdkPreferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The package update time stored with the app id; 0 when none is stored. */
    public long getLastUpdateTime() {
        return preferences.getLong("LastUpdateTime", 0L);
    }

    public void setLastUpdateTime(long time) {
        preferences.edit().putLong("LastUpdateTime", time).apply();
    }
}
