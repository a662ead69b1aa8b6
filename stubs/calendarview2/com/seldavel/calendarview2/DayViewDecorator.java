// Stand-in for the calendar library's decorator (library not served): decides which days a decoration applies to.
package com.seldavel.calendarview2;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
