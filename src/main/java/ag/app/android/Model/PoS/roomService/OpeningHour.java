/*
 * Pairs a list of week-day numbers with the list of time ranges that apply on those days. Both
 * lists are stored by reference and neither is checked; how the integers map to days is not set
 * here.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

public class OpeningHour implements Serializable {
    private List<Integer> WeekDays;
    private List<OpeningHourRange> Ranges;

    public OpeningHour() {
    }

    public OpeningHour(List<Integer> weekDays, List<OpeningHourRange> ranges) {
        WeekDays = weekDays;
        Ranges = ranges;
    }

    public List<OpeningHourRange> getRanges() {
        return Ranges;
    }

    public List<Integer> getWeekDays() {
        return WeekDays;
    }

    public void setRanges(List<OpeningHourRange> ranges) {
        Ranges = ranges;
    }

    public void setWeekDays(List<Integer> weekDays) {
        WeekDays = weekDays;
    }
}
