/*
 * Sends the mapped unregister result to one registration listener through
 * backendUnregisterDoneEvent. notifyUnregisterResult submits one task per listener without
 * waiting.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.concurrent.Callable;

class UnregisterDoneTask implements Callable {
    public final TelmerexMobileSdkRegistrationEventListener listener;
    public final TelmerexMobileSdkStatus status;

    public UnregisterDoneTask(TelmerexMobileSdkRegistrationEventListener telmerexMobileSdkRegistrationEventListener, TelmerexMobileSdkStatus status) {
        this.listener = telmerexMobileSdkRegistrationEventListener;
        this.status = status;
    }

    @Override
    public final Object call() throws Exception {
        // The status carries OK or UNREGISTER_FAILED as its base code, as chosen from the
        // SdkError.
        this.listener.backendUnregisterDoneEvent(status);
        return null;
    }
}
