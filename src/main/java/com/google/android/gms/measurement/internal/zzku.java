package com.google.android.gms.measurement.internal;

import com.seldavel.calendarview2.format.DayFormatter;

/**
 * The calendar's default day formatter.
 */
public final class zzku implements DayFormatter {
}
