package com.seldavel.calendarview2;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar view; month counts from 0 as in java.util.Calendar.
 */
public final class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The day of a date in the default time zone; null for a null date.
     */
    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public static CalendarDay from(Calendar calendar) {
        return calendar == null ? null : new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The start of the day in the default time zone.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    public boolean isBefore(CalendarDay other) {
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    public boolean isAfter(CalendarDay other) {
        return other.isBefore(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDay && ((CalendarDay) other).year == year
                && ((CalendarDay) other).month == month && ((CalendarDay) other).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }
}
