// Stand-in for the calendar library's listener (library not served): the calendar shows another month.
package com.seldavel.calendarview2;

public interface OnMonthChangedListener {
    void onMonthChanged(CalendarDay date);
}
