package com.brivono.fs.trframework;

/** Starts the session's service discovery (run on the main thread). */
public final class MainThreadTask implements Runnable {

    public final PeripheralSession session;

    public MainThreadTask(PeripheralSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.discoverServices();
    }
}
