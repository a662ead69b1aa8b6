package com.solretix.a;

import ag.app.android.R;

import android.view.View;

public final class ChallengeHelpToggle implements ChallengeListeners.ClickListener {
    public static int cca_continue = 1;
    public static int init;
    public setTextLocales screen;

    public ChallengeHelpToggle(setTextLocales screen) {
        this.screen = screen;
    }

    // Toggles the expandable section and swaps its plus/minus icon.
    @Override
    public final void onClick(View view) {
        int counter = init;
        // This adds 111 to init, so init 0 gives cca_continue 111.
        int next = (counter & ~111 | ~counter & 111) + ((counter & 111) << 1);
        cca_continue = next % 128;
        // Any state other than VISIBLE counts as collapsed and is expanded here with the minus
        // icon.
        if ((setTextLocales.getHelpText(this.screen).getVisibility() == View.VISIBLE ? 21 : 'X') != 21) {
            setTextLocales.getHelpText(this.screen).setVisibility(View.VISIBLE);
            setTextLocales.getHelpLabel(this.screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
            counter = cca_continue;
            int common = counter & 39;
            next = common + (counter ^ 39 | common);
            init = next % 128;
            return;
        }
        int sum = init + 107 - 1;
        // This works out to init + 105, so init 0 gives 105, which is odd and takes the GONE path
        // below.
        next = (sum & ~0) + (sum | -1);
        cca_continue = next % 128;
        if ((next % 2 == 0 ? '*' : '\f') != '\f') {
            setTextLocales.getHelpText(this.screen).setVisibility(49);
            setTextLocales.getHelpLabel(this.screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
        } else {
            // GONE removes the section from layout, and the plus icon marks it as expandable.
            setTextLocales.getHelpText(this.screen).setVisibility(View.GONE);
            setTextLocales.getHelpLabel(this.screen).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
        }
        counter = cca_continue;
        int common = counter & 73;
        next = ((counter ^ 73 | common) << 1) - ~-((counter | 73) & ~common) - 1;
        init = next % 128;
    }
}
