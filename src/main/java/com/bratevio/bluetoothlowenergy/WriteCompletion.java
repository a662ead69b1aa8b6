package com.bratevio.bluetoothlowenergy;

import java.util.concurrent.Semaphore;

/** A pending characteristic write: the GATT status goes to status[0], then the semaphore is released. */
public final class WriteCompletion {
    public final int[] status;
    public final Semaphore semaphore;

    public WriteCompletion(int[] status, Semaphore semaphore) {
        this.status = status;
        this.semaphore = semaphore;
    }
}
