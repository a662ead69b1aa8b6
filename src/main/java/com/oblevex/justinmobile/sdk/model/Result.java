package com.oblevex.justinmobile.sdk.model;

/** The outcome of an opening as the lock reported it: 2 opened, 3 key refused, 0 no status. */
public class Result {
    public final int opResult;

    public Result(Byte statusCode) {
        this.opResult = statusCode != null ? statusCode & 0xff : 0;
    }

    @Override
    public String toString() {
        return "Result{" + opResult + "}";
    }
}
