package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The challenge screen's submit button. */
public class setHyphenationFrequency extends Button {

    public setHyphenationFrequency(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
