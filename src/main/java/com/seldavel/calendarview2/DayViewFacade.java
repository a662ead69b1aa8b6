package com.seldavel.calendarview2;

import android.graphics.drawable.Drawable;

/**
 * Collects what a decorator sets for a day; the calendar view applies it to the day's cell.
 */
public final class DayViewFacade {
    Drawable backgroundDrawable;

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }
}
