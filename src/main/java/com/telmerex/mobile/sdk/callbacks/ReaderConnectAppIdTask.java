/*
 * Delivers a reader connect event in LC_MOBILE_APP_ID mode to one reader listener.
 * notifyReaderConnected submits one task per listener and waits for each to finish before starting
 * the next. The reader ID, reader index and RF interface are passed through unchanged.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class ReaderConnectAppIdTask implements Callable {
    public final TelmerexMobileSdkBaseEventListener listener;
    public final int readerIndex;
    public final long readerId;
    public final RfInterface rfInterface;

    public ReaderConnectAppIdTask(TelmerexMobileSdkBaseEventListener listener, long readerId, int readerIndex, RfInterface rfInterface) {
        this.listener = listener;
        this.readerId = readerId;
        this.readerIndex = readerIndex;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Object call() throws Exception {
        // The mode is fixed by the class, not by the caller. The project-ID task differs from this
        // one only in this value.
        TelmerexMobileSdkFileAddressingMode mode = TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID;

        TelmerexMobileSdkBaseEventListener listener = this.listener;
        // V2 is checked first; any other listener is cast to the older interface. A listener of
        // neither type raises a ClassCastException, which get rethrows as an ExecutionException,
        // and notification of the remaining listeners stops.
        if (listener instanceof TelmerexReaderEventListenerV2) {
            ((TelmerexReaderEventListenerV2) this.listener).readerConnectEvent(readerId, mode, readerIndex, rfInterface);
        } else {
            ((TelmerexReaderEventListener) this.listener).readerConnectEvent(readerId, mode, readerIndex, rfInterface);
        }
        return null;
    }
}
