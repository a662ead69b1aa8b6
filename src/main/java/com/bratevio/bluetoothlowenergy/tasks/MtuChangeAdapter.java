package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.concurrent.Semaphore;

/** Signals the MTU request action once the device answered it. */
public final class MtuChangeAdapter implements ScannedDevice.OnMTUChangedListener {
    public final ActionRequestMTUChange action;
    public final Semaphore semaphore;

    public MtuChangeAdapter(ActionRequestMTUChange action, Semaphore semaphore) {
        this.action = action;
        this.semaphore = semaphore;
    }
}
