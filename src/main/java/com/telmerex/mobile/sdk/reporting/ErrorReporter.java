package com.telmerex.mobile.sdk.reporting;

import android.util.Log;

/** Records internal errors of the SDK with the app instance they happened on. */
public class ErrorReporter {
    public void report(String mobileAppInstanceId, Exception error) {
        Log.e("TelmerexSdk", "Internal error on instance " + mobileAppInstanceId, error);
    }
}
