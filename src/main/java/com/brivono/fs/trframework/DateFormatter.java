package com.brivono.fs.trframework;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date texts for logs and the server's JSON (ISO-8601, UTC). */
public final class DateFormatter {

    public static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static String format(Date date, String pattern, TimeZone zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(zone);
        return f.format(date);
    }

    public static String toIsoString(long millis) {
        return format(new Date(millis), ISO_PATTERN, UTC);
    }

    /** ISO text for a timestamp, null for null. */
    public static String format(Long millis) {
        return millis != null ? toIsoString(millis) : null;
    }

    /** Millis of ISO-8601 text (with or without fractions), or null. */
    public static Long parseIsoString(String text) {
        for (String p : new String[]{ISO_PATTERN, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setTimeZone(UTC);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (Exception e) {
                // next pattern
            }
        }
        return null;
    }

    public static String formatDate(long millis) {
        return toIsoString(millis);
    }

    public static String formatTimestamp(long millis) {
        return toIsoString(millis);
    }

    public static String formatLogDate(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());
    }

    public static String formatCalendar(Calendar calendar) {
        return calendar != null ? formatLogDate(calendar.getTimeInMillis()) : null;
    }

    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%.3f s", millis / 1000.0);
    }

    /** Lock clocks count from 2000-01-01 00:00 UTC. */
    public static long getBaseTimeMillis() {
        Calendar c = Calendar.getInstance(UTC);
        c.clear();
        c.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /** A time in the current UTC month from its day, hour, minute, second and millisecond. */
    public static long makeTimestamp(int millisecond, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance(UTC);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, millisecond);
        return c.getTimeInMillis();
    }
}
