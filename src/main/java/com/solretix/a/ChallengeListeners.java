package com.solretix.a;

import android.view.View;

/** The listener types of the challenge screen's views. */
public final class ChallengeListeners {

    private ChallengeListeners() {
    }

    public interface ClickListener extends View.OnClickListener {
    }

    public interface FocusListener extends View.OnFocusChangeListener {
    }
}
