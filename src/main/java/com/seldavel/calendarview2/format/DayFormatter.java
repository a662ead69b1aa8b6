/*
 * Interface whose only member is one shared zzku instance, exposed as DEFAULT.
 */
package com.seldavel.calendarview2.format;

import com.google.android.gms.measurement.internal.zzku;

public interface DayFormatter {

    public static final zzku DEFAULT = new zzku();
}
