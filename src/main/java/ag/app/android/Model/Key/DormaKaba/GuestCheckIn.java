/*
 * Records one guest stay: guest, booking and hotel identifiers, the hotel name, an end date split
 * into separate year, month and day strings, a list of internal room numbers and a key string.
 * Instances are the values in the keychain class's CheckIns map. Being Serializable lets them be
 * written out along with that map. There is no logic, and every field is a string or list stored
 * as given.
 */
package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;
import java.util.List;

public class GuestCheckIn implements Serializable {
    private String GuestId;
    private String BookingIdNumber;
    private String HotelId;
    private String HotelName;
    /**
     * Year, month and day are three independent strings with no validation, so a day that cannot
     * exist in that month is stored as is. A caller that needs a date must combine and parse the
     * three itself.
     */
    private String EndDateYear;
    private String EndDateMonth;
    private String EndDateDay;
    /**
     * Stored and returned by reference. Whether this list can be serialized depends on the list
     * class the caller supplies.
     */
    private List<String> InternalRoomNumbers;
    private String DormaKabaKey;

    /**
     * Assigns null to every field explicitly, matching Java's defaults.
     */
    public GuestCheckIn() {
        GuestId = null;
        BookingIdNumber = null;
        HotelId = null;
        HotelName = null;
        EndDateYear = null;
        EndDateMonth = null;
        EndDateDay = null;
        InternalRoomNumbers = null;
        DormaKabaKey = null;
    }

    public GuestCheckIn(String guestId, String bookingIdNumber, String hotelId, String hotelName, String endDateYear, String endDateMonth, String endDateDay, List<String> internalRoomNumbers, String dormaKabaKey) {
        GuestId = guestId;
        BookingIdNumber = bookingIdNumber;
        HotelId = hotelId;
        HotelName = hotelName;
        EndDateYear = endDateYear;
        EndDateMonth = endDateMonth;
        EndDateDay = endDateDay;
        InternalRoomNumbers = internalRoomNumbers;
        DormaKabaKey = dormaKabaKey;
    }

    public String getBookingIdNumber() {
        return BookingIdNumber;
    }

    public String getDormaKabaKey() {
        return DormaKabaKey;
    }

    public String getEndDateDay() {
        return EndDateDay;
    }

    public String getEndDateMonth() {
        return EndDateMonth;
    }

    public String getEndDateYear() {
        return EndDateYear;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public List<String> getInternalRoomNumbers() {
        return InternalRoomNumbers;
    }

    public void setBookingIdNumber(String bookingIdNumber) {
        BookingIdNumber = bookingIdNumber;
    }

    public void setDormaKabaKey(String dormaKabaKey) {
        DormaKabaKey = dormaKabaKey;
    }

    public void setEndDateDay(String endDateDay) {
        EndDateDay = endDateDay;
    }

    public void setEndDateMonth(String endDateMonth) {
        EndDateMonth = endDateMonth;
    }

    public void setEndDateYear(String endDateYear) {
        EndDateYear = endDateYear;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setInternalRoomNumbers(List<String> internalRoomNumbers) {
        InternalRoomNumbers = internalRoomNumbers;
    }
}
