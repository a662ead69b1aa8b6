package com.seldavel.calendarview2;

/**
 * Told when a range of days is selected; the widget's getSelectedDates() holds the range.
 */
public interface OnRangeSelectedListener {
    void onRangeSelected(CalendarView2 widget);
}
