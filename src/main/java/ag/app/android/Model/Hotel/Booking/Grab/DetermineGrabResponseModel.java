/*
 * Describes one booking alongside its hotel: chain, site, organization and hotel identifiers, stay
 * dates, guest contact and name, hotel name, the OTA, reservation and PMS numbers, an image URL, a
 * list of benefit strings and a booking state. All values come in through the seventeen-argument
 * constructor or setters and are returned unchanged by getters. The nested BookingStates enum
 * lists three state names, while the state itself is kept as a String, so converting between the
 * two is done outside this class.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

public class DetermineGrabResponseModel implements Serializable {

    private String ChainCode;
    private String SiteCode;

    private String OrganizationId;

    private String HotelId;

    private String EndDate;
    private String StartDate;

    private String Email;
    private String PhoneNumber;

    private String LastName;
    private String FirstName;

    private String HotelName;

    private String OTABookingNumber;
    private String ReservationNumber;
    private String PMSBookingNumber;

    private String BookingImageUrl;

    /**
     * Held by reference, and null when the no-argument constructor is used and no setter follows.
     */
    private List<String> AeroGuestBenefits;

    /**
     * Kept as text rather than as BookingStates. BookingStates.valueOf(state) turns it into a
     * constant, but it throws IllegalArgumentException for text that matches no constant name
     * exactly, including a difference in case, and NullPointerException when the state is null.
     */
    private String BookingState;

    public DetermineGrabResponseModel() {
    }

    /**
     * Note the order: end date comes before start date, last name comes before first name, and the
     * image URL parameter fills BookingImageUrl. Every neighbour of these is a String, so swapped
     * arguments compile and silently store the wrong values.
     */
    public DetermineGrabResponseModel(String chainCode, String siteCode, String organizationId, String hotelId, String endDate, String startDate, String email,
                                      String phoneNumber, String lastName, String firstName, String hotelName, String OTABookingNumber, String reservationNumber,
                                      String PMSBookingNumber, String imageUrl, List<String> aeroGuestBenefits, String bookingState) {
        ChainCode = chainCode;

        SiteCode = siteCode;

        OrganizationId = organizationId;

        HotelId = hotelId;

        EndDate = endDate;

        StartDate = startDate;

        Email = email;

        PhoneNumber = phoneNumber;

        LastName = lastName;

        FirstName = firstName;

        HotelName = hotelName;

        this.OTABookingNumber = OTABookingNumber;

        ReservationNumber = reservationNumber;

        this.PMSBookingNumber = PMSBookingNumber;

        BookingImageUrl = imageUrl;

        AeroGuestBenefits = aeroGuestBenefits;

        BookingState = bookingState;
    }

    public List<String> getAeroGuestBenefits() {
        return AeroGuestBenefits;
    }

    public String getBookingImageUrl() {
        return BookingImageUrl;
    }

    public String getBookingState() {
        return BookingState;
    }

    public String getChainCode() {
        return ChainCode;
    }

    public String getEmail() {
        return Email;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setAeroGuestBenefits(List<String> aeroGuestBenefits) {
        AeroGuestBenefits = aeroGuestBenefits;
    }

    public void setBookingImageUrl(String bookingImageUrl) {
        BookingImageUrl = bookingImageUrl;
    }

    public void setBookingState(String bookingState) {
        BookingState = bookingState;
    }

    public void setChainCode(String chainCode) {
        ChainCode = chainCode;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setOTABookingNumber(String OTABookingNumber) {
        this.OTABookingNumber = OTABookingNumber;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Three state names: MissingPmsNumber, ReadyToClaim and AlreadyClaimed. Because BookingState
     * is a String, a check such as BookingStates.ReadyToClaim.name().equals(getBookingState())
     * compares by name and returns false rather than throwing when the state is null.
     */
    public enum BookingStates {
        MissingPmsNumber, ReadyToClaim, AlreadyClaimed
    }
}
