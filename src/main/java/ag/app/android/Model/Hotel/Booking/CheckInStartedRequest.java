/*
 * Gathers the user, type, start date, hotel id and booking id of a started check-in into one
 * serializable object; every value is a string, and nothing is checked or parsed.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

public class CheckInStartedRequest   implements Serializable {
    private String UserId;
    private String Type;
    private String StartDate;
    private String HotelId;
    private String BookingId;

    public CheckInStartedRequest() {
    }

    /**
     * Arguments run user, type, start date, hotel, booking; all five are strings, so a swapped
     * pair still compiles.
     */
    public CheckInStartedRequest(String userId, String type, String startDate, String hotelId, String bookingId) {
        UserId = userId;
        Type = type;
        StartDate = startDate;
        HotelId = hotelId;
        BookingId = bookingId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
