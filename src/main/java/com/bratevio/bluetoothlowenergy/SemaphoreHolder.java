/*
 * Wraps a Semaphore so it can be stored in the Object-valued pendingSemaphores maps.
 */
package com.bratevio.bluetoothlowenergy;

import java.util.concurrent.Semaphore;

public final class SemaphoreHolder {
    public final Semaphore semaphore;

    public SemaphoreHolder(Semaphore semaphore) {
        this.semaphore = semaphore;
    }
}
