/*
 * Delivers an LC message polling event, carrying the message mode and the RF interface, to one
 * reader listener. notifyLcMessagePolling creates one of these for each reader listener, and the
 * listener's interface is chosen when the task runs.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class LcMessagePollingTask implements Callable {
    public final TelmerexMobileSdkBaseEventListener listener;
    public final LcMessageMode mode;
    public final RfInterface rfInterface;

    public LcMessagePollingTask(TelmerexMobileSdkBaseEventListener listener, LcMessageMode mode, RfInterface rfInterface) {
        this.listener = listener;
        this.mode = mode;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Object call() throws Exception {
        // The two branches make the same call through different interfaces. V2 wins when a
        // listener implements both, and a listener of neither type raises a ClassCastException
        // inside the Future.
        if (this.listener instanceof TelmerexReaderEventListenerV2) {
            ((TelmerexReaderEventListenerV2) this.listener).readerLcMessagePollingEvent(this.mode, this.rfInterface);
        } else {
            ((TelmerexReaderEventListener) this.listener).readerLcMessagePollingEvent(this.mode, this.rfInterface);
        }
        return null;
    }
}
