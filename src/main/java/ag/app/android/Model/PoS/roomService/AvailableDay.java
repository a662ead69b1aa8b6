/*
 * Holds one day's availability entry: a day label, a sort position, an enabled flag, an all-day
 * flag, and a start and end time of day held as RoomServiceTime. Menus and items keep lists of
 * these. The class only stores values and checks none of them.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

public class AvailableDay implements Serializable {
    private int Ordering;
    private String Day;
    private boolean Enabled;
    private boolean IsAllDay;
    /**
     * These are kept even when IsAllDay is true. No code here clears or compares them, so callers
     * decide which flag wins.
     */
    private RoomServiceTime StartTime, EndTime;

    public AvailableDay() {
    }

    /**
     * Stores the two time objects by reference, so later changes to them show through this day.
     */
    public AvailableDay(int ordering, String day, boolean enabled, boolean isAllDay, RoomServiceTime startTime, RoomServiceTime endTime) {
        Ordering = ordering;
        Day = day;
        Enabled = enabled;
        IsAllDay = isAllDay;
        StartTime = startTime;
        EndTime = endTime;
    }

    public String getDay() {
        return Day;
    }

    public RoomServiceTime getEndTime() {
        return EndTime;
    }

    public int getOrdering() {
        return Ordering;
    }

    public RoomServiceTime getStartTime() {
        return StartTime;
    }

    public boolean isAllDay() {
        return IsAllDay;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setAllDay(boolean allDay) {
        IsAllDay = allDay;
    }

    public void setDay(String day) {
        Day = day;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setEndTime(RoomServiceTime endTime) {
        EndTime = endTime;
    }

    public void setOrdering(int ordering) {
        Ordering = ordering;
    }

    public void setStartTime(RoomServiceTime startTime) {
        StartTime = startTime;
    }
}
