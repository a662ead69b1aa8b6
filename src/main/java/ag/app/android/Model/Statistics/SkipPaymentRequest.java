/*
 * Holds the booking id, hotel id and start date of one request as three strings. They are set
 * together by the constructor or one at a time by setters.
 */
package ag.app.android.Model.Statistics;

import java.io.Serializable;

public class SkipPaymentRequest implements Serializable {

    private String BookingId;
    private String HotelId;
    /**
     * The start date is a plain String, and nothing here parses or checks it, so its format is
     * whatever the caller supplies.
     */
    private String StartDate;

    public SkipPaymentRequest() {
    }

    public SkipPaymentRequest(String bookingId, String hotelId, String startDate) {
        BookingId = bookingId;
        HotelId = hotelId;
        StartDate = startDate;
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

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

}
