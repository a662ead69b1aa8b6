/*
 * Delivers one file-changed event to one base listener, calling backendFileChangedEvent through
 * whichever file-listener interface it implements. notifyFileChanged creates one of these for each
 * base listener and submits it to the pool.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;

import java.util.concurrent.Callable;

class FileChangedTask
implements Callable {
    public final TelmerexMobileSdkBaseEventListener listener;
    public final TelmerexNeonFile file;

    public FileChangedTask(TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener, TelmerexNeonFile telmerexNeonFile) {
        this.listener = telmerexMobileSdkBaseEventListener;
        this.file = telmerexNeonFile;
    }

    @Override
    public final Object call() throws Exception {
        // V2 is tested first, so a listener that implements both interfaces gets a single call. A
        // listener of neither type raises a ClassCastException, which stays in the task's Future.
        if (this.listener instanceof TelmerexNeonFileEventListenerV2) {
            ((TelmerexNeonFileEventListenerV2)this.listener).backendFileChangedEvent(this.file);
            return null;
        }
        ((TelmerexNeonFileEventListener)this.listener).backendFileChangedEvent(this.file);
        return null;
    }
}
