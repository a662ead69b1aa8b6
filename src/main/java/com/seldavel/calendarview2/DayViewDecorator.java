package com.seldavel.calendarview2;

/**
 * Decides which days get a decoration and applies it through a DayViewFacade.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
