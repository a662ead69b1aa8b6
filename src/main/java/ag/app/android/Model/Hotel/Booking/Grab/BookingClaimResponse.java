/*
 * Reports the outcome of a booking claim: card status, guest and booking ids, an error text, the
 * PMS booking number and a success flag. Values are read and written through plain getters and
 * setters, with no derived logic.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

public class BookingClaimResponse implements Serializable {

    private String CardStatus;

    private String GuestId;

    private String BookingId;

    private String OccurredError;

    private String PMSBookingNumber;

    /**
     * Is false unless set, so a response built with either constructor reads as not claimed until
     * setSuccessfullyClaimed(true) is called.
     */
    private boolean SuccessfullyClaimed;

    public BookingClaimResponse() {
    }

    /**
     * Sets only card status, guest id and booking id; OccurredError and PMSBookingNumber stay
     * null.
     */
    public BookingClaimResponse(String cardStatus, String guestId, String bookingId) {
        CardStatus = cardStatus;
        GuestId = guestId;
        BookingId = bookingId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getCardStatus() {
        return CardStatus;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getOccurredError() {
        return OccurredError;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public boolean getSuccessfullyClaimed() {
        return SuccessfullyClaimed;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCardStatus(String cardStatus) {
        CardStatus = cardStatus;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setOccurredError(String OccurredError) {
        this.OccurredError = OccurredError;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setSuccessfullyClaimed(boolean SuccessfullyClaimed) {
        this.SuccessfullyClaimed = SuccessfullyClaimed;
    }
}
