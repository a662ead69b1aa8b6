/*
 * Shows the keyboard when the screen's input field gains focus while enabled and focusable, by
 * posting a ShowKeyboardTask to that view. Each call also updates the shared static counters
 * Cardinal and init, whose parity picks branches.
 */
package com.solretix.a;

import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel$$ExternalSyntheticOutline0;

import android.view.View;

/**
 * Focus listener for setTextLocales.getInput. ChallengeLockTask clears that input's focusable flag
 * while busy, which stops the keyboard request here.
 */
public final class ChallengeInputFocusListener implements ChallengeListeners.FocusListener {
    public static int Cardinal;
    public static int init = 1;
    public final setTextLocales screen;

    public ChallengeInputFocusListener(setTextLocales screen) {
        this.screen = screen;
    }

    // Shows the keyboard when the enabled, focusable input gains focus.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int counter = Cardinal;
        int next = RoomUpsellingRoomModel$$ExternalSyntheticOutline0.m(counter ^ 122, (counter & 122) << 1, 0, -1);
        init = next % 128;
        // Losing focus (hasFocus false) does nothing besides the counter updates.
        if (hasFocus) {
            // After adding 25, subtracting 1 and adding (sum | -1), which is -1, next is Cardinal
            // + 23; Cardinal 0 gives 23.
            counter += 25;
            int sum = counter - 1;
            next = (sum & ~0) + (sum | -1);
            init = next % 128;
            if ((setTextLocales.getInput(this.screen).isEnabled() ? 36 : 4) != 4) {
                int current = Cardinal;
                // ((current | 78) << 1) - (current ^ 78) equals current + 78, so next is current +
                // 77; current 0 gives 77, which is odd and takes the else branch.
                next = ((current | 78) << 1) - (current ^ 78) + 0 - 1;
                init = next % 128;
                boolean focusable;
                if ((next % 2 == 0 ? 6 : 64) != 64) {
                    focusable = setTextLocales.getInput(this.screen).isFocusable();
                    int fault = 81 / 0;
                } else {
                    focusable = setTextLocales.getInput(this.screen).isFocusable();
                }
                if (focusable) {
                    // Posting runs the task from the view's message queue after this callback
                    // returns.
                    setTextLocales.getInput(this.screen).post(new ShowKeyboardTask(this));
                    current = init;
                    int diff = current & ~123 | ~current & 123;
                    int carry = -(-((current & 123) << 1));
                    next = (diff ^ carry) + ((carry & diff) << 1);
                    Cardinal = next % 128;
                }
            }
        }
        counter = init;
        // (counter & 19) + (counter | 19) equals counter + 19, and an odd result returns; counter
        // 0 gives 19.
        next = (counter & 19) + (counter | 19);
        Cardinal = next % 128;
        if ((next % 2 != 0 ? 27 : 'X') != 27) {
            return;
        }
        throw null;
    }
}
