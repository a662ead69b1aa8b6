package com.solretix.a;

import android.view.View;

/** The listener types of the challenge screen's views. */
public final class setFontFeatureSettings {

    private setFontFeatureSettings() {
    }

    public interface init extends View.OnClickListener {
    }

    public interface getInstance extends View.OnFocusChangeListener {
    }
}
