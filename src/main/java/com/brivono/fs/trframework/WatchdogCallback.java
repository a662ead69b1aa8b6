package com.brivono.fs.trframework;

/** A pending peripheral operation guarded by a timer: completes once, by result or by timeout. */
public final class WatchdogCallback {

    public final PeripheralSession session;
    public final String timerKey;
    public final GattCallback callback;

    public WatchdogCallback(PeripheralSession session, String timerKey, GattCallback callback) {
        this.session = session;
        this.timerKey = timerKey;
        this.callback = callback;
    }

    public void complete(GattResult error) {
        UUTimer.cancelTimer(timerKey);
        callback.onComplete(session.peripheral, error);
    }
}
