/*
 * Holds one booking row as eleven String values: hotel and site identifiers, PMS and OTA booking
 * numbers, start and end dates, hotel name, email and phone hash values, a timestamp and an Opera
 * reservation id. Values come in through the eleven-argument constructor or through setters and go
 * out unchanged through getters. Nothing is parsed, validated or computed, so the dates and the
 * timestamp stay as whatever text was supplied. Because every field is a String, Java object
 * serialization of an instance needs no other type to be serializable.
 */
package ag.app.android.Model.Hotel.Booking.BookingSearch;

import java.io.Serializable;

public class BookingListModel implements Serializable {

    private String HotelId;
    private String PMSBookingNumber;
    private String OTABookingNumber;
    private String StartDate;
    private String EndDate;
    private String HotelName;
    /**
     * Stored as supplied; this class does no hashing of its own, and the same holds for PhoneHash.
     */
    private String EmailHash;
    private String PhoneHash;
    private String SiteCode;

    private String Timestamp;
    private String OperaReservationId;

    /**
     * Leaves every field null until the setters fill them.
     */
    public BookingListModel() {
    }

    /**
     * Every parameter is a String, so passing two in the wrong order still compiles. The order is
     * hotel id, PMS number, OTA number, start date, end date, hotel name, email hash, phone hash,
     * site code, timestamp and Opera reservation id.
     */
    public BookingListModel(String hotelId, String PMSBookingNumber, String OTABookingNumber, String startDate, String endDate, String hotelName, String emailHash, String phoneHash,
                            String siteCode, String timestamp, String operaReservationId) {
        this.HotelId = hotelId;
        this.PMSBookingNumber = PMSBookingNumber;
        this.OTABookingNumber = OTABookingNumber;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.HotelName = hotelName;
        this.EmailHash = emailHash;
        this.PhoneHash = phoneHash;
        this.SiteCode = siteCode;

        this.Timestamp = timestamp;
        this.OperaReservationId = operaReservationId;
    }

    public String getEmailHash() {
        return EmailHash;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public String getOperaReservationId() {
        return OperaReservationId;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getPhoneHash() {
        return PhoneHash;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setEmailHash(String emailHash) {
        EmailHash = emailHash;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setOTABookingNumber(String OTABookingNumber) {
        this.OTABookingNumber = OTABookingNumber;
    }

    public void setOperaReservationId(String operaReservationId) {
        OperaReservationId = operaReservationId;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setPhoneHash(String phoneHash) {
        PhoneHash = phoneHash;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
