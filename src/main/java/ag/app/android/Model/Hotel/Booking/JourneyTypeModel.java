package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * The journey type (e.g. leisure or business) the guest chose for a booking.
 */
public class JourneyTypeModel implements Serializable {
    private String BookingId;
    private String JourneyType;

    public JourneyTypeModel(String bookingId, String journeyType) {
        BookingId = bookingId;
        JourneyType = journeyType;
    }
}
