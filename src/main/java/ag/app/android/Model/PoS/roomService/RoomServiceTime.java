/*
 * Holds a time both as a total nanosecond count and as separate hour, minute, second and
 * nanosecond parts. The two forms sit side by side and neither is derived from the other, so
 * changing one leaves the other as it was.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

public class RoomServiceTime implements Serializable {
    /**
     * Nothing ties this total to the parts below. For instance, setHour(9) leaves TotalNanoseconds
     * unchanged, and the full constructor stores whatever pair it is given.
     */
    private long TotalNanoseconds;
    private int Hour, Minute, Second, Nanoseconds;

    public RoomServiceTime() {
    }

    public RoomServiceTime(long totalNanoseconds, int hour, int minute, int second, int nanoseconds) {
        TotalNanoseconds = totalNanoseconds;
        Hour = hour;
        Minute = minute;
        Second = second;
        Nanoseconds = nanoseconds;
    }

    public int getHour() {
        return Hour;
    }

    public int getMinute() {
        return Minute;
    }

    public int getNanoseconds() {
        return Nanoseconds;
    }

    public int getSecond() {
        return Second;
    }

    public long getTotalNanoseconds() {
        return TotalNanoseconds;
    }

    public void setHour(int hour) {
        Hour = hour;
    }

    public void setMinute(int minute) {
        Minute = minute;
    }

    public void setNanoseconds(int nanoseconds) {
        Nanoseconds = nanoseconds;
    }

    public void setSecond(int second) {
        Second = second;
    }

    public void setTotalNanoseconds(long totalNanoseconds) {
        TotalNanoseconds = totalNanoseconds;
    }
}
