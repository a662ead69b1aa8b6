package com.brivono.fs.trframework;

/** Ends the session's pending service discovery as timed out. */
public final class WatchdogTimerDelegate implements UUTimer.TimerDelegate {

    public final PeripheralSession session;

    public WatchdogTimerDelegate(PeripheralSession session) {
        this.session = session;
    }

    @Override
    public void onTimer() {
        session.finishDiscovery(new GattResult(GattStatus.Timeout, -1, "discoverServices"));
    }
}
