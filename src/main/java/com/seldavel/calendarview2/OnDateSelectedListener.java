package com.seldavel.calendarview2;

/**
 * Told when a tap selects or unselects one day.
 */
public interface OnDateSelectedListener {
    void onDateSelected(CalendarDay date, boolean selected);
}
