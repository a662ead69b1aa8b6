package com.brivono.fs.trframework;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner {
    /** Runs the task on the main thread later, whatever thread posts it. */
    public static void post(final Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void runOnMainThread(final Runnable task) {
        try {
            // Off the main thread, the call is posted to the main looper and re-enters there. A
            // null task does nothing, and anything the task throws is swallowed.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    @Override
                    public final void run() {
                        MainThreadRunner.runOnMainThread(task);
                    }
                });
            } else if (task != null) {
                task.run();
            }
        } catch (Exception e) {
            // Failures of the task are ignored
        }

    }
}
