package com.brivono.fs.trframework;

import android.content.Context;
import android.provider.Settings;

public final class AndroidDeviceInfo {
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
