/*
 * Defers a write-file event as a Callable: the constructor fixes listener, file and interface, and
 * call forwards the file and interface to readerWriteFileEvent on the V2 or older listener
 * interface.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class WriteFileCallable implements Callable<Void>
{
    public final TelmerexMobileSdkBaseEventListener listener;
    public final TelmerexNeonFile file;
    public final RfInterface rfInterface;

    public WriteFileCallable(TelmerexMobileSdkBaseEventListener listener, TelmerexNeonFile file, RfInterface rfInterface)
    {
        this.listener = listener;
        this.file = file;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Void call() throws Exception
    {
        // The V2 check comes first; a null listener fails instanceof and throws
        // NullPointerException in the else branch, and a listener of neither type throws
        // ClassCastException.
        if (this.listener instanceof TelmerexNeonFileEventListenerV2) {
            ((TelmerexNeonFileEventListenerV2) this.listener).readerWriteFileEvent(this.file, this.rfInterface);
        } else {
            ((TelmerexNeonFileEventListener) this.listener).readerWriteFileEvent(this.file, this.rfInterface);
        }
        return null;
    }
}
