package com.brivono.fs.trframework;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 *  Provides a handler that won't run on the UI thread.
 */
public final class LooperThread extends HandlerThread {

    public static String className = LooperThread.class.getName();

    public Handler handler;

    public LooperThread(String name) {
        super(name);
        // start must come before getLooper, which waits until the looper exists. The handler stays
        // null if no looper is returned.
        this.start();

        Looper l = this.getLooper();

        if (l != null) {
            this.handler = new Handler(l);
        }
    }
}
