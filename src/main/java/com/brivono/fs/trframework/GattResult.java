package com.brivono.fs.trframework;

import java.util.Locale;

/** A failed GATT operation: why, and the status code Android gave. */
public final class GattResult {

    public final GattStatus status;
    public final int gattStatus;
    public final String operation;

    public GattResult(GattStatus status, int gattStatus, String operation) {
        this.status = status;
        this.gattStatus = gattStatus;
        this.operation = operation;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s %s (gatt status %d)", operation, status, gattStatus);
    }
}
