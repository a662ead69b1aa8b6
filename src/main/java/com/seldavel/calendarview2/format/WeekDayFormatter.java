/*
 * Maps day-of-week numbers to text; DEFAULT wraps one Calendar.getInstance() created when the
 * interface initializes.
 */
package com.seldavel.calendarview2.format;

import java.util.Calendar;

public interface WeekDayFormatter {

    public static final CalendarWeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(Calendar.getInstance());

    CharSequence format(int dayOfWeek);
}
