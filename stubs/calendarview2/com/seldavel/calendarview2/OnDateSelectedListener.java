// Stand-in for the calendar library's listener (library not served): a day was selected or unselected.
package com.seldavel.calendarview2;

public interface OnDateSelectedListener {
    void onDateSelected(CalendarDay date, boolean selected);
}
