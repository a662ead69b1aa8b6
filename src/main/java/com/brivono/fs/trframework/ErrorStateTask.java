package com.brivono.fs.trframework;

/** Runs the next step of a connected session, unless the link has gone down meanwhile. */
public final class ErrorStateTask implements Runnable {

    public final PeripheralSession session;
    public final ResultWrapper wrapper;

    public ErrorStateTask(PeripheralSession session, ResultWrapper wrapper) {
        this.session = session;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (session.gatt != null) {
            wrapper.run();
        }
    }
}
