/*
 * Sends the mapped registration-finished status to one registration listener through
 * backendRegistrationFinishedDoneEvent. One task is submitted per listener and none is waited on.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.concurrent.Callable;

class RegistrationFinishedDoneTask implements Callable {
    public final  TelmerexMobileSdkRegistrationEventListener listener;
    public final  TelmerexMobileSdkStatus status;

    public RegistrationFinishedDoneTask(TelmerexMobileSdkRegistrationEventListener listener, TelmerexMobileSdkStatus status) {
        this.listener = listener;
        this.status = status;
    }
    @Override
    public final Object call() throws Exception {
        // On failure the status was built from REGISTRATION_FAILED, the same base code that the
        // registration-start event uses.
        this.listener.backendRegistrationFinishedDoneEvent(status);
        return null;
    }
}
