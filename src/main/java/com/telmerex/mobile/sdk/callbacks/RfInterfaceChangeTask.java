/*
 * Reports a new RF interface state to one event listener through sdkRfInterfaceChangeEvent.
 * notifyRfInterfaceChanged maps the hardware state once and submits one task per listener.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;

import java.util.concurrent.Callable;

class RfInterfaceChangeTask implements Callable {
    public final TelmerexMobileSdkEventListener listener;
    public final RfInterface rfInterface;
    public final RfInterfaceState state;

    public RfInterfaceChangeTask(TelmerexMobileSdkEventListener telmerexMobileSdkEventListener, RfInterface rfInterface, RfInterfaceState rfInterfaceState) {
        this.listener = telmerexMobileSdkEventListener;
        this.rfInterface = rfInterface;
        this.state = rfInterfaceState;
    }

    @Override
    public final Object call() throws Exception {
        // The interface can be null for a transport with no mapping. The state is never null,
        // because any unlisted hardware state is mapped to UNKNOWN.
        this.listener.sdkRfInterfaceChangeEvent(rfInterface, state);
        return null;
    }
}
