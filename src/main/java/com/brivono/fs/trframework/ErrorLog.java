package com.brivono.fs.trframework;

import android.util.Log;

/** Logs exceptions the framework catches and goes on from. */
public final class ErrorLog {
    public static synchronized void ex(Throwable t) {
        Log.w("TRFramework", "exception", t);
    }
}
