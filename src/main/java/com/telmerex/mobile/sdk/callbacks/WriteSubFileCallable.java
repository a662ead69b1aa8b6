/*
 * Defers a sub-file write event to a V2 listener: the constructor captures the values and call
 * passes the file to readerWriteSubFileEvent.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class WriteSubFileCallable implements Callable<Void>
{
    public final TelmerexNeonFileEventListenerV2 listener;
    public final TelmerexNeonFile file;
    public final TelmerexNeonSubFile subFile;
    public final RfInterface rfInterface;

    /**
     * Takes subFile before file, the reverse of the field declarations.
     */
    public WriteSubFileCallable(TelmerexNeonFileEventListenerV2 listener, TelmerexNeonSubFile subFile, TelmerexNeonFile file, RfInterface rfInterface)
    {
        this.listener = listener;
        this.subFile = subFile;
        this.file = file;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Void call() throws Exception
    {
        // The listener is typed as V2, so no instanceof check precedes the call; a null listener
        // throws NullPointerException here.
        this.listener.readerWriteSubFileEvent(this.file);
        return null;
    }
}
