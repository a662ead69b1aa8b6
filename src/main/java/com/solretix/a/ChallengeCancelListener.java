package com.solretix.a;

import android.view.View;

public final class ChallengeCancelListener implements ChallengeListeners.ClickListener {
    public static int configure;
    public static int init = 1;
    public setTextLocales screen;

    public ChallengeCancelListener(setTextLocales screen) {
        this.screen = screen;
    }

    // Logs the cancel press and hands it on to the challenge screen.
    @Override
    public final void onClick(View view) {
        int counter = configure;
        int low = counter & 7;
        int high = -(-(counter | 7));
        // The two parts sum to configure + 7, so configure 0 gives next 7, and init becomes 7.
        int next = (low ^ high) + ((high & low) << 1);
        init = next % 128;
        // An odd next, like 7, takes this branch.
        if ((next % 2 == 0 ? 29 : 'A') == 'A') {
            // The press is logged before cancel is called, so the log entry exists
            // even if that call never returns.
            ChallengeEventLog.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
            setTextLocales.cancel(this.screen);
            counter = init;
            int sum = (counter & 48) + (counter | 48);
            // This works out to init + 47, so init 7 gives 54, and 54 is even, so the method
            // returns below.
            next = ((sum | -1) << 1) - ~sum;
            configure = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 1) {
                return;
            }
            throw null;
        }
        ChallengeEventLog.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
        setTextLocales.cancel(this.screen);
        throw null;
    }
}
