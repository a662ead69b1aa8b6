package com.seldavel.calendarview2.format;

import kotlinx.coroutines.JobKt;

public interface WeekDayFormatter {

    /**
     * Shared default; every format call on it changes one calendar.
     */
    public static final CalendarWeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(JobKt.getInstance());

    CharSequence format(int dayOfWeek);
}
