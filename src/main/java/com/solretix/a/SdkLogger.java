package com.solretix.a;

import android.util.Log;

public final class SdkLogger {
    private static final SdkLogger instance = new SdkLogger();

    public static SdkLogger getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.d("SdkLogger", message);
    }
}
