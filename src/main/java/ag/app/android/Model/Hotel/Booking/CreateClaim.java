/*
 * Pairs a booking id with a guest id; unlike the other types here it is not Serializable, and
 * toString is its only behaviour.
 */
package ag.app.android.Model.Hotel.Booking;

public class CreateClaim {
    private String BookingId;
    private String GuestId;

    public CreateClaim() {
    }

    /**
     * Null values print inside the quotes: ("b1", null) gives CreateClaim{BookingId='b1',
     * GuestId='null'}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CreateClaim{");
        sb.append("BookingId='").append(BookingId).append('\'');
        sb.append(", GuestId='").append(GuestId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public CreateClaim(String bookingId, String guestId) {
        BookingId = bookingId;
        GuestId = guestId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }
}
