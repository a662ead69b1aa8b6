/*
 * Turns a Calendar day-of-week number into its short display name in the default locale by setting
 * that field on the held Calendar and reading the name back.
 */
package com.seldavel.calendarview2.format;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarWeekDayFormatter implements WeekDayFormatter {

    public final Calendar calendar;

    public CalendarWeekDayFormatter(Calendar calendar) {
        calendar.get(Calendar.DAY_OF_WEEK);
        this.calendar = calendar;
    }

    @Override
    public final CharSequence format(int dayOfWeek) {
        // For example, format(Calendar.MONDAY) in an English locale gives "Mon".
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
