package com.brivono.fs.trframework;

/**
 * Starts the AppLog thread when the class is first used.
 */
public final class AppLogHolder {

    AppLogHolder() {
    }

    /** Makes sure the class, and with it the AppLog thread, has been initialized. */
    static void ensureStarted() {
    }

    static {
        // Runs once, on the first use of the class, which ensureStarted forces.
        new LooperThread("AppLog");
    }
}
