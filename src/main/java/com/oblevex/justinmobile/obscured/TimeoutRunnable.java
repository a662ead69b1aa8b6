/*
 * Scheduled by sendKey to run 3000 ms after the start. If no GATT connection has been reported by
 * then, it fails the session with 400, closes GATT and marks the error retryable.
 * ACTION_GATT_CONNECTED cancels it.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Objects;

class TimeoutRunnable implements Runnable {

    public final BaseBleSession owner;

    public TimeoutRunnable(BaseBleSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.owner.logger);

        // Check if connection completed since last attempt.
        if (!this.owner.connectionState.isConnected()) {
            Objects.requireNonNull(this.owner.logger);
            this.owner.fail(new JustinException(400), true, true);
        }
    }
}
