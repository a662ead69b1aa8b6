package com.solretix.a;

import android.util.Log;

/** The 3-D Secure screens' event log: a screen reports each user action with its name. */
public final class ChallengeEventLog {

    private static final ChallengeEventLog log = new ChallengeEventLog();

    private ChallengeEventLog() {
    }

    public static ChallengeEventLog getInstance() {
        return log;
    }

    public void log(String screen, String event, String detail) {
        Log.i("3DS", screen + ": " + event + (detail != null ? " (" + detail + ")" : ""));
    }
}
