/*
 * Holds one span of opening time as a start and an end RoomServiceTime, stored by reference.
 * Nothing here checks that the start comes before the end or handles spans that cross midnight.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

public class OpeningHourRange implements Serializable {
    private RoomServiceTime StartTime, EndTime;

    public OpeningHourRange() {
    }

    public OpeningHourRange(RoomServiceTime startTime, RoomServiceTime endTime) {
        StartTime = startTime;
        EndTime = endTime;
    }

    public RoomServiceTime getEndTime() {
        return EndTime;
    }

    public RoomServiceTime getStartTime() {
        return StartTime;
    }

    public void setEndTime(RoomServiceTime endTime) {
        EndTime = endTime;
    }

    public void setStartTime(RoomServiceTime startTime) {
        StartTime = startTime;
    }
}
