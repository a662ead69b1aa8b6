/*
 * Sends the mapped synchronize result to one synchronize listener through
 * backendSynchronizeDoneEvent. notifySynchronizeResult submits one task per listener without
 * waiting.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.concurrent.Callable;

class SynchronizeDoneTask implements Callable {
    public final TelmerexMobileSdkSynchronizeEventListener listener;
    public final TelmerexMobileSdkStatus status;

    public SynchronizeDoneTask(TelmerexMobileSdkSynchronizeEventListener telmerexMobileSdkSynchronizeEventListener, TelmerexMobileSdkStatus status) {
        this.listener = telmerexMobileSdkSynchronizeEventListener;
        this.status = status;
    }

    @Override
    public final Object call() throws Exception {
        // The status carries OK or SYNCHRONIZE_FAILED as its base code, as chosen from the
        // SdkError.
        this.listener.backendSynchronizeDoneEvent(this.status);
        return null;
    }
}
