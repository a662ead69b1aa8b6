package com.seldavel.calendarview2.format;

import com.seldavel.calendarview2.CalendarDay;

/**
 * Gives the title shown above a month of the calendar view.
 */
public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
