/*
 * Holds an hour, a minute and an ordering value as plain ints with no range checks. Unlike the
 * other classes in this package, it does not implement Serializable.
 */
package ag.app.android.Model.PoS.roomService;

public class ChosenDay {
    private int Hour,Minute, Ordering;

    public ChosenDay(int hour, int minute, int ordering) {
        Hour = hour;
        Minute = minute;
        Ordering = ordering;
    }

    /**
     * Leaves hour, minute and ordering at 0.
     */
    public ChosenDay()
    {

    }

    public int getHour() {
        return Hour;
    }

    public void setHour(int hour) {
        Hour = hour;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int minute) {
        Minute = minute;
    }

    public int getOrdering() {
        return Ordering;
    }

    public void setOrdering(int ordering) {
        Ordering = ordering;
    }
}
