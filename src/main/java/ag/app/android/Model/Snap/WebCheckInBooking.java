/*
 * Ties a booking id to a guest id and a user id, held as three strings. They are set together by
 * the constructor or one at a time by setters, and nothing links, checks or derives them from each
 * other.
 */
package ag.app.android.Model.Snap;

import java.io.Serializable;

public class WebCheckInBooking implements Serializable {

    private String BookingId;
    private String GuestId;
    private String UserId;

    public WebCheckInBooking(String bookingId, String guestId, String userId) {
        BookingId = bookingId;
        GuestId = guestId;
        UserId = userId;
    }

    public WebCheckInBooking() {
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
