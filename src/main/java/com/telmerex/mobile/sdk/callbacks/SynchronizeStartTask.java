/*
 * Tells one synchronize listener, through backendSynchronizeStartEvent, that synchronization has
 * started. This event carries no data.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;

import java.util.concurrent.Callable;

class SynchronizeStartTask implements Callable {
    public final TelmerexMobileSdkSynchronizeEventListener listener;

    public SynchronizeStartTask(TelmerexMobileSdkSynchronizeEventListener telmerexMobileSdkSynchronizeEventListener) {
        this.listener = telmerexMobileSdkSynchronizeEventListener;
    }

    @Override
    public final Object call() throws Exception {
        // Submitted once per listener by notifySynchronizeStarted.
        this.listener.backendSynchronizeStartEvent();
        return null;
    }
}
