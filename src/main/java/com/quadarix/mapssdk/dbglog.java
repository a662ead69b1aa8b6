package com.quadarix.mapssdk;

import android.util.Log;

/** The SDK's log; developer mode adds checks and detail. */
public class dbglog {
    public static final String GENERAL_TAG = "QuadaRix ";

    private static boolean developerMode = false;

    public static boolean isDeveloperMode() {
        return developerMode;
    }

    public static void Log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LogI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void LogW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void LogE(String tag, String message) {
        Log.e(tag, message);
    }

    public static void Assert(boolean condition, String message) {
        if (!condition) {
            Log.e(GENERAL_TAG, message);
        }
    }
}
