package com.solretix.a;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.IntSum;

/**
 * Mirror of ChallengeLockTask: each enable, focus or show here undoes a disable, unfocus or hide
 * there. Change the two together.
 */
public final class ChallengeUnlockTask implements Runnable {
    public static int Cardinal;
    public static int cca_continue = 1;
    public setTextLocales screen;

    public ChallengeUnlockTask(setTextLocales screen) {
        this.screen = screen;
    }

    // Restores the challenge controls once processing has ended.
    @Override
    public final void run() {
        int counter = cca_continue;
        int common = counter & 17;
        int diff = (counter | 17) & ~common;
        int carry = common << 1;
        // This computes cca_continue + 17, so 1 gives 18. An even result takes the else branch
        // below.
        int next = ((diff | carry) << 1) - (diff ^ carry);
        Cardinal = next % 128;
        boolean hasButton;
        if ((next % 2 != 0 ? 27 : 99) != 99) {
            setHyphenationFrequency button = setTextLocales.getSubmitButton(this.screen);
            int fault = 46 / 0;
            hasButton = button != null;
        } else {
            hasButton = (setTextLocales.getSubmitButton(this.screen) != null ? 77 : 86) != 86;
        }
        if (hasButton) {
            counter = cca_continue;
            next = ((counter ^ 115 | counter & 115) << 1) - ~-(~counter & 115 | counter & ~115) - 1;
            Cardinal = next % 128;
            // The button is re-enabled only when isSubmitLocked is true, the same condition
            // under which ChallengeLockTask disabled it.
            if ((setTextLocales.isSubmitLocked(this.screen) ? 52 : 91) == 52) {
                counter = Cardinal;
                next = ((counter ^ 87 | counter & 87) << 1) - (~counter & 87 | counter & ~87);
                cca_continue = next % 128;
                setTextLocales.getSubmitButton(this.screen).setEnabled(true);
                counter = cca_continue;
                common = counter & 77;
                int doubled = (counter ^ 77 | common) << 1;
                int negated = -((counter | 77) & ~common);
                next = (doubled ^ negated) + ((negated & doubled) << 1);
                Cardinal = next % 128;
            }
        }
        // String.equals needs a non-null result from getChallengeUiType here, or a NullPointerException
        // follows.
        if ((setTextLocales.getChallengeUiType(this.screen).equals("01") ? 12 : 63) != 63) {
            counter = Cardinal;
            common = counter & 67;
            diff = (counter | 67) & ~common;
            carry = -(-(common << 1));
            next = ((diff | carry) << 1) - (diff ^ carry);
            cca_continue = next % 128;
            setTextLocales.getInput(this.screen).setFocusable(true);
            counter = Cardinal;
            next = (counter & 45) + (counter | 45);
            cca_continue = next % 128;
        }
        // Hides the view that ChallengeLockTask made visible, using GONE.
        setTextLocales.getProgress(this.screen).setVisibility(View.GONE);
        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again after
        // ChallengeLockTask set it.
        this.screen.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setTextLocales.getResendButton(this.screen).setEnabled(true);
        counter = Cardinal;
        next = IntSum.of(counter & 14, counter | 14, 0, 1);
        cca_continue = next % 128;
    }
}
