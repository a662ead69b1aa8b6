/*
 * Carries the parameters of an availability search over a rectangle given by its north-west and
 * south-east corners, plus check-in and check-out strings and a list of room filters. The
 * all-field constructor and the setters store values as given. They do not check that the corners
 * are ordered or that the dates are valid.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class AvailabilityRequest implements Serializable {

    /**
     * Boxed Double, so a corner that is never set reads as null rather than 0.0; unboxing such a
     * value into a double throws NullPointerException.
     */
    private Double NorthWestLatitude;
    private Double NorthWestLongitude;
    private Double SouthEastLatitude;
    private Double SouthEastLongitude;
    private String CheckIn;
    private String CheckOut;
    private List<RoomFilter> RoomAvailabilityList;

    public AvailabilityRequest() {
    }

    /**
     * Arguments follow field order: north-west latitude and longitude, then south-east latitude
     * and longitude, then dates and filters. Swapped corner pairs are not detected here, and the
     * list is kept by reference.
     */
    public AvailabilityRequest(Double northWestLatitude, Double northWestLongitude, Double southEastLatitude, Double southEastLongitude, String checkIn, String checkOut, List<RoomFilter> roomAvailabilityList) {
        NorthWestLatitude = northWestLatitude;
        NorthWestLongitude = northWestLongitude;
        SouthEastLatitude = southEastLatitude;
        SouthEastLongitude = southEastLongitude;
        CheckIn = checkIn;
        CheckOut = checkOut;
        RoomAvailabilityList = roomAvailabilityList;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public Double getNorthWestLatitude() {
        return NorthWestLatitude;
    }

    public Double getNorthWestLongitude() {
        return NorthWestLongitude;
    }

    public List<RoomFilter> getRoomAvailabilityList() {
        return RoomAvailabilityList;
    }

    public Double getSouthEastLatitude() {
        return SouthEastLatitude;
    }

    public Double getSouthEastLongitude() {
        return SouthEastLongitude;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setNorthWestLatitude(Double northWestLatitude) {
        NorthWestLatitude = northWestLatitude;
    }

    public void setNorthWestLongitude(Double northWestLongitude) {
        NorthWestLongitude = northWestLongitude;
    }

    public void setRoomAvailabilityList(List<RoomFilter> roomAvailabilityList) {
        RoomAvailabilityList = roomAvailabilityList;
    }

    public void setSouthEastLatitude(Double southEastLatitude) {
        SouthEastLatitude = southEastLatitude;
    }

    public void setSouthEastLongitude(Double southEastLongitude) {
        SouthEastLongitude = southEastLongitude;
    }
}
