/*
 * Asks the input method service to show the soft keyboard for the input of the focus listener's
 * screen, getting a Context through that screen's keyboardContext reference. Along the way it
 * updates its own static counters and the static fields getThreeDSRequestorAppURL and getUiType on
 * setTextLocales.
 */
package com.solretix.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;

/**
 * Posted by ChallengeInputFocusListener so the keyboard request runs after the focus callback has returned.
 */
public final class ShowKeyboardTask implements Runnable {
    public static int cca_continue = 1;
    public static int getInstance;
    public ChallengeInputFocusListener focusListener;

    public ShowKeyboardTask(ChallengeInputFocusListener listener) {
        this.focusListener = listener;
    }

    // Opens the soft keyboard for the challenge input field.
    @Override
    public final void run() {
        int counter = getInstance;
        int next = ((counter | 110) << 1) - (counter ^ 110);
        // ((next | -1) << 1) is -2 and subtracting ~next adds next + 1, so this line subtracts
        // one; counter 0 gives 110, then 109.
        next = ((next | -1) << 1) - ~next;
        cca_continue = next % 128;
        setTextLocales outer = this.focusListener.screen;
        counter = setTextLocales.getThreeDSRequestorAppURL;
        next = ((counter | 106) << 1) - (counter ^ 106) - 1;
        int shared = next % 128;
        setTextLocales.getUiType = shared;
        Reference reference = outer.keyboardContext;
        next = (shared & 58) + (shared | 58);
        next = (next & ~0) + (next | -1);
        setTextLocales.getThreeDSRequestorAppURL = next % 128;
        // Only an odd next goes on to the keyboard request.
        if ((next % 2 == 0 ? 54 : 61) != 54) {
            InputMethodManager inputMethodManager = (InputMethodManager) ((Context) reference.get()).getSystemService("input_method");
            // A null service skips the request, but the counter still advances before the method
            // returns.
            if ((inputMethodManager == null ? 'M' : '\f') != 'M') {
                counter = cca_continue;
                next = ((counter | 73) << 1) - ~-(~counter & 73 | counter & ~73) - 1;
                getInstance = next % 128;
                // SHOW_IMPLICIT is a request the system may decline.
                inputMethodManager.showSoftInput(setTextLocales.getInput(this.focusListener.screen), InputMethodManager.SHOW_IMPLICIT);
            }
            counter = cca_continue;
            next = (counter ^ 111) + ((counter & 111) << 1);
            getInstance = next % 128;
            return;
        }
        throw null;
    }
}
