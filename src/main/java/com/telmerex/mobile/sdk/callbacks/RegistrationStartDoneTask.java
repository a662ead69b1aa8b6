/*
 * Sends the mapped registration-start status to one registration listener through
 * backendRegistrationStartDoneEvent. One task is submitted per listener and none is waited on.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.concurrent.Callable;

class RegistrationStartDoneTask implements Callable {

    public RegistrationStartDoneTask(TelmerexMobileSdkRegistrationEventListener listener, TelmerexMobileSdkStatus status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final Object call() throws Exception {
        // The fields assigned in the constructor are declared at the end of the class.
        this.listener.backendRegistrationStartDoneEvent(status);
        return null;
    }

    public final  TelmerexMobileSdkRegistrationEventListener listener;
    public final  TelmerexMobileSdkStatus status;
}
