/*
 * Delivers the add-file-done status to a listener when run; with no constructor, both public
 * fields must be assigned before call.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.concurrent.Callable;

class AddFileDoneCallable implements Callable<Void> {
    public TelmerexMobileSdkBaseEventListener listener;
    public TelmerexMobileSdkStatus status;

    @Override
    public final Void call() throws Exception {
        // A listener of neither interface fails the cast with ClassCastException; a null listener
        // reaches the else branch and throws NullPointerException.
        if (listener instanceof TelmerexNeonFileEventListenerV2) {
            ((TelmerexNeonFileEventListenerV2) listener).backendRequestAddFileDoneEvent(status);
        } else {
            ((TelmerexNeonFileEventListener) listener).backendRequestAddFileDoneEvent(status);
        }
        return null;
    }
}
