/*
 * Delivers one LC message to one reader listener through readerLcMessageEvent, using the V2 or the
 * older reader interface. notifyLcMessage creates one task for each reader listener, and all of
 * them share the same message.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class LcMessageTask implements Callable {
    public final TelmerexMobileSdkBaseEventListener listener;
    /**
     * The caller's array is stored without copying, so every task for one message holds the same
     * bytes, and a change made by one listener can be seen by the others.
     */
    public final byte[] response;
    public final LcMessageMode responseMode;
    public final RfInterface rfInterface;

    public LcMessageTask(TelmerexMobileSdkBaseEventListener listener, byte[] response, LcMessageMode responseMode, RfInterface rfInterface) {
        this.listener = listener;
        this.response = response;
        this.responseMode = responseMode;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Object call() throws Exception {
        // Only the response bytes reach the listener, in either branch. A listener of neither
        // reader type raises a ClassCastException inside the Future.
        if (this.listener instanceof TelmerexReaderEventListenerV2) {
            ((TelmerexReaderEventListenerV2) this.listener).readerLcMessageEvent(this.response);
        } else {
            ((TelmerexReaderEventListener) this.listener).readerLcMessageEvent(this.response);
        }
        return null;
    }
}
