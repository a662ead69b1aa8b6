/*
 * Holds the three strings that name one hotel booking: hotel id, PMS booking number and
 * reservation number. It is built in one call or empty and then filled by setters, with no logic
 * beyond storing values.
 */
package ag.app.android.Model.Snap;

import java.io.Serializable;

public class SnapHotelCreateRequest implements Serializable {

    private String HotelId;
    /**
     * Kept apart from ReservationNumber; neither value is derived from the other here.
     */
    private String PMSBookingNumber;
    private String ReservationNumber;

    public SnapHotelCreateRequest(String hotelId, String PMSBookingNumber, String reservationNumber) {
        HotelId = hotelId;
        this.PMSBookingNumber = PMSBookingNumber;
        ReservationNumber = reservationNumber;
    }

    public SnapHotelCreateRequest() {
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }
}
