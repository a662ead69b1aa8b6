package com.solretix.a;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.IntSum;

/**
 * Runs while processing is under way. Every change here must be undone by ChallengeUnlockTask, or
 * the screen stays locked.
 */
public final class ChallengeLockTask implements Runnable {
    public static int cca_continue;
    public static int configure = 1;
    public setTextLocales screen;

    public ChallengeLockTask(setTextLocales screen) {
        this.screen = screen;
    }

    // Locks the challenge controls while processing is running.
    @Override
    public final void run() {
        int counter = cca_continue;
        int common = counter & 103;
        int either = counter | 103;
        // This equals cca_continue + 103, so cca_continue 0 gives configure 103.
        int next = ((common | either) << 1) - (either ^ common);
        configure = next % 128;
        setHyphenationFrequency button = setTextLocales.getSubmitButton(this.screen);
        if ((button != null ? 1 : 0) == 1) {
            counter = configure;
            common = counter & 117;
            next = common - ~-(-(counter ^ 117 | common)) - 1;
            cca_continue = next % 128;
            boolean disable;
            if ((next % 2 != 0 ? '\'' : 'C') != 'C') {
                boolean timedOut = setTextLocales.isSubmitLocked(this.screen);
                int fault = 84 / 0;
                disable = timedOut;
            } else {
                disable = setTextLocales.isSubmitLocked(this.screen);
            }
            // The button is disabled only when isSubmitLocked is true. ChallengeUnlockTask
            // re-enables it under the same test.
            if (disable) {
                setTextLocales.getSubmitButton(this.screen).setEnabled(false);
                counter = configure;
                int doubled = (counter ^ 125 | counter & 125) << 1;
                int negated = -(~counter & 125 | counter & ~125);
                next = (doubled & negated) + (negated | doubled);
                cca_continue = next % 128;
            }
        }
        if (setTextLocales.getChallengeUiType(this.screen).equals("01")) {
            counter = configure;
            int diff = counter ^ 47;
            int carry = (counter & 47) << 1;
            next = ((diff | carry) << 1) - (carry ^ diff);
            cca_continue = next % 128;
            // Making the input unfocusable also blocks the keyboard request in ChallengeInputFocusListener.
            setTextLocales.getInput(this.screen).setFocusable(false);
            next = IntSum.of(cca_continue, 101, 1, 1);
            configure = next % 128;
        }
        setTextLocales.getResendButton(this.screen).setEnabled(false);
        setTextLocales.getProgress(this.screen).setVisibility(View.VISIBLE);
        // Setting FLAG_NOT_TOUCHABLE makes the window ignore all touches until
        // ChallengeUnlockTask clears the flag.
        this.screen.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        counter = configure;
        common = counter & 11;
        // This adds 11 to configure. An even result returns below.
        next = common + (counter ^ 11 | common);
        cca_continue = next % 128;
        if ((next % 2 != 0 ? ')' : 'J') == 'J') {
            return;
        }
        throw null;
    }
}
