/*
 * Runnable carrying a deferred open task, which run requires to be set before doing anything else.
 */
package com.solravex.tesalocklibrary;

import java.util.Objects;

class DeferredOpenRunnable implements Runnable {
    public DeferredOpenTask target;

    @Override
    public final void run() {
        Objects.requireNonNull(target);
        throw null;
    }
}
