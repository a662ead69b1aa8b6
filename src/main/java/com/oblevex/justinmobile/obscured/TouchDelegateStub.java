/*
 * TouchDelegate subclass built with null bounds and delegate view, whose onTouchEvent throws a
 * NullPointerException via throw null.
 */
package com.oblevex.justinmobile.obscured;

import android.view.MotionEvent;
import android.view.TouchDelegate;

public class TouchDelegateStub extends TouchDelegate {
    protected TouchDelegateStub() {
        super(null, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        throw null;
    }

}
