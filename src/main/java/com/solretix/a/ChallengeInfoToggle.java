package com.solretix.a;

import ag.app.android.R;

import android.view.View;

/**
 * Click listener for the section shown by getInfoText; getInfoLabel holds the end-side icon
 * that shows its state.
 */
public final class ChallengeInfoToggle implements ChallengeListeners.ClickListener {
    public setTextLocales screen;

    public ChallengeInfoToggle(setTextLocales screen) {
        this.screen = screen;
    }

    // Toggles the expandable section and swaps its plus/minus icon.
    @Override
    public final void onClick(View view) {
        int hidden = 1;
        // INVISIBLE and GONE both count as collapsed, so the next click expands
        // the section.
        if (setTextLocales.getInfoText(this.screen).getVisibility() == View.VISIBLE) {
            hidden = 0;
        }
        if (hidden != 1) {
            // GONE: the collapsed section takes no layout space.
            setTextLocales.getInfoText(this.screen).setVisibility(View.GONE);
            setTextLocales.getInfoLabel(this.screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
            return;
        }
        setTextLocales.getInfoText(this.screen).setVisibility(View.VISIBLE);
        setTextLocales.getInfoLabel(this.screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
    }
}
