/*
 * Delivers a reader connect event in LC_PROJECT_ID mode to one reader listener.
 * notifyReaderConnectedSync submits one task per listener and waits on each in turn. The reader
 * ID, reader index and RF interface are passed through unchanged.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class ReaderConnectProjectIdTask implements Callable {
    public final TelmerexMobileSdkBaseEventListener listener;
    public final int readerIndex;
    public final long readerId;
    public final RfInterface rfInterface;

    public ReaderConnectProjectIdTask(TelmerexMobileSdkBaseEventListener listener, long readerId, int readerIndex, RfInterface rfInterface) {
        this.listener = listener;
        this.readerId = readerId;
        this.readerIndex = readerIndex;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Object call() throws Exception {
        // The mode is fixed by the class, not by the caller. The app-ID task differs from this one
        // only in this value.
        TelmerexMobileSdkFileAddressingMode mode = TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID;

        TelmerexMobileSdkBaseEventListener listener = this.listener;
        // A listener of neither reader type raises a ClassCastException, which reaches the waiting
        // get call. The dispatcher's catch then ends the loop, so later reader listeners miss this
        // event.
        if (listener instanceof TelmerexReaderEventListenerV2) {
            ((TelmerexReaderEventListenerV2) this.listener).readerConnectEvent(readerId, mode, readerIndex, rfInterface);
        } else {
            ((TelmerexReaderEventListener) this.listener).readerConnectEvent(readerId, mode, readerIndex, rfInterface);
        }
        return null;
    }
}
