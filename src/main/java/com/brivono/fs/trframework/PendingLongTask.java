/*
 * Concrete LongAsyncTask bound to a framework instance, adding no behavior.
 */
package com.brivono.fs.trframework;

public final class PendingLongTask extends TRFramework.LongAsyncTask {
    public PendingLongTask(final TRFramework framework) {
        framework.super();
    }
}
