/*
 * Holds one AtomicBoolean, initially false, that callers can set and read safely across threads.
 */
package com.oblevex.justinmobile.obscured;

import java.util.concurrent.atomic.AtomicBoolean;

public class RunningFlag {
    public AtomicBoolean running = new AtomicBoolean(false);
}
