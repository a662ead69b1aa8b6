/*
 * Passes one password request, with its RF interface, to one password listener through
 * readerPasswordRequestEvent. notifyPasswordRequest submits one task per listener without waiting
 * for any of them.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.concurrent.Callable;

class PasswordRequestTask
implements Callable {
    public final TelmerexMobileSdkPasswordEventListener listener;
    /**
     * The request bytes are stored as given, so every listener called for one request receives the
     * same array instance.
     */
    public final byte[] password;
    public final RfInterface rfInterface;

    public PasswordRequestTask(TelmerexMobileSdkPasswordEventListener telmerexMobileSdkPasswordEventListener, byte[] byArray, RfInterface rfInterface) {
        this.listener = telmerexMobileSdkPasswordEventListener;
        this.password = byArray;
        this.rfInterface = rfInterface;
    }

    @Override
    public final Object call() throws Exception {
        this.listener.readerPasswordRequestEvent(this.password, this.rfInterface);
        return null;
    }
}
