/*
 * Carries the values for one upselling request: booking id, upsell id, room number and an
 * assign-to-location flag. Which constructor is used decides which of these are set.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

public class UpsellingRequest implements Serializable {

    private String BookingId;
    private String UpsellId;
    private String RoomNumber;
    private boolean AssignToLocation;

    public UpsellingRequest() {
    }

    /**
     * Sets only the booking id and flag; UpsellId and RoomNumber stay null.
     */
    public UpsellingRequest(String bookingId, boolean assignToLocation) {
        BookingId = bookingId;
        AssignToLocation = assignToLocation;
    }

    /**
     * Sets booking, upsell and room number; AssignToLocation stays false.
     */
    public UpsellingRequest(String bookingId, String upsellId, String roomNumber) {
        BookingId = bookingId;
        UpsellId = upsellId;
        RoomNumber = roomNumber;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getRoomNumber() {
        return RoomNumber;
    }

    public String getUpsellId() {
        return UpsellId;
    }

    public boolean isAssignToLocation() {
        return AssignToLocation;
    }

    public void setAssignToLocation(boolean assignToLocation) {
        AssignToLocation = assignToLocation;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setRoomNumber(String roomNumber) {
        RoomNumber = roomNumber;
    }

    public void setUpsellId(String upsellId) {
        UpsellId = upsellId;
    }
}
