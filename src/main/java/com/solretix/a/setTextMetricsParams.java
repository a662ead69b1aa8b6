package com.solretix.a;

import android.util.Log;

/** The 3-D Secure screens' event log: a screen reports each user action with its name. */
public final class setTextMetricsParams {

    private static final setTextMetricsParams log = new setTextMetricsParams();

    private setTextMetricsParams() {
    }

    public static setTextMetricsParams getSDKVersion() {
        return log;
    }

    public void init(String screen, String event, String detail) {
        Log.i("3DS", screen + ": " + event + (detail != null ? " (" + detail + ")" : ""));
    }
}
