package com.oblevex.justinmobile.sdk.common;

/** How a lock is opened: mode 0 normal, 1 handed to the lock with the key. */
public class LockOpeningParams {
    public final int openingMode;

    public LockOpeningParams(Builder builder) {
        this.openingMode = builder.openingMode;
    }

    public static class Builder {
        public int openingMode;
    }
}
