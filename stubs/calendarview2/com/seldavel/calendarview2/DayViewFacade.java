// Stand-in for the calendar library's day facade (library not served): what a decorator may set on the days it decorates.
package com.seldavel.calendarview2;

import android.graphics.drawable.Drawable;

public class DayViewFacade {
    Drawable backgroundDrawable;

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }
}
