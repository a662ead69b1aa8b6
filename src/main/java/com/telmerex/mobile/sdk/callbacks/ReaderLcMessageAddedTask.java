/*
 * Tells one V2 reader listener that a reader was added, passing its index and RF interface through
 * readerAddedLcMessageEvent. It is created only by notifyReaderAdded.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class ReaderLcMessageAddedTask implements Callable {
    /**
     * Typed as V2 because notifyReaderAdded submits tasks only for V2 listeners, so no cast is
     * needed here.
     */
    public final TelmerexReaderEventListenerV2 listener;
    public final int readerIndex;
    public final RfInterface rfInterface;

    public ReaderLcMessageAddedTask(TelmerexReaderEventListenerV2 listener, int readerIndex, RfInterface rfInterface) {
        this.listener = listener;
        this.readerIndex = readerIndex;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Object call() throws Exception {

        this.listener.readerAddedLcMessageEvent(readerIndex, rfInterface);
        return null;
    }
}
