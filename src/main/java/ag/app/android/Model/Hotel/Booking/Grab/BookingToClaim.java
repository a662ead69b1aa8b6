/*
 * Identifies one booking by its OTA, PMS and reservation numbers plus start and end dates, all as
 * Strings. Unlike most models here it does not implement Serializable. ClaimBookingRequestModel
 * and ComparePMSRequest hold lists of it.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

public class BookingToClaim {

    private String OTABookingNumber;

    private String PMSBookingNumber;

    private String ReservationNumber;

    private String StartDate;

    private String EndDate;

    public BookingToClaim() {
    }

    /**
     * Sets only the OTA and PMS numbers; the reservation number and both dates remain null.
     */
    public BookingToClaim(String OTABookingNumber, String PMSBookingNumber) {
        this.OTABookingNumber = OTABookingNumber;
        this.PMSBookingNumber = PMSBookingNumber;
    }

    /**
     * Parameter order is OTA, reservation, PMS, start, end, which differs from the field
     * declaration order; all are Strings, so a mix-up compiles silently.
     */
    public BookingToClaim(String OTABookingNumber, String ReservationNumber, String PMSBookingNumber, String StartDate, String EndDate) {
        this.OTABookingNumber = OTABookingNumber;
        this.ReservationNumber = ReservationNumber;
        this.PMSBookingNumber = PMSBookingNumber;
        this.StartDate = StartDate;
        this.EndDate = EndDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setOTABookingNumber(String OTABookingNumber) {
        this.OTABookingNumber = OTABookingNumber;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
