package com.seldavel.calendarview2;

/**
 * Told when the calendar shows another month; the date is the first day of that month.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(CalendarDay date);
}
