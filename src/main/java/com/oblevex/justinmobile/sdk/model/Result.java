package com.oblevex.justinmobile.sdk.model;

/**
 * The outcome of an opening as the lock reported it: 2 opened, 3 key refused, 0 no status; and
 * the key data the lock sent back, or null when it sent none.
 */
public class Result {
    public final int opResult;
    public final String keyData;

    public Result(Byte statusCode, String keyData) {
        this.opResult = statusCode != null ? statusCode & 0xff : 0;
        this.keyData = keyData;
    }

    @Override
    public String toString() {
        return "Result{" + opResult + "}";
    }
}
