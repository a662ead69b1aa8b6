/*
 * Sends the status of a remove-file request to one base listener through
 * backendRequestRemoveFileDoneEvent, using the V2 or the older file interface.
 * notifyRemoveFileDone creates one task per base listener.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.concurrent.Callable;

class RemoveFileDoneTask implements Callable {
    public final TelmerexMobileSdkBaseEventListener listener;
    public final TelmerexMobileSdkStatus status;

    public RemoveFileDoneTask(TelmerexMobileSdkBaseEventListener listener, TelmerexMobileSdkStatus status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final Object call() throws Exception {
        // The status holds OK or REQUEST_REMOVE_FILE_FAILED as its base code. A listener of
        // neither file type raises a ClassCastException inside the Future.
        if (this.listener instanceof TelmerexNeonFileEventListenerV2) {
            ((TelmerexNeonFileEventListenerV2)this.listener).backendRequestRemoveFileDoneEvent(this.status);
        } else {
            ((TelmerexNeonFileEventListener)this.listener).backendRequestRemoveFileDoneEvent(this.status);
        }

        return null;
    }
}
