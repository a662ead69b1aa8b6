/*
 * Pairs a list of BookingToClaim entries with one booking number string entered for comparison
 * against them; the class itself compares nothing.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

public class ComparePMSRequest implements Serializable {

    private List<BookingToClaim> BookingToCompareList;

    private String EnteredBookingNumber;

    public ComparePMSRequest() {
    }

    public ComparePMSRequest(List<BookingToClaim> bookingToCompareList, String enteredBookingNumber) {
        BookingToCompareList = bookingToCompareList;
        EnteredBookingNumber = enteredBookingNumber;
    }

    /**
     * The getter and setter name this value BookingNumberToCompare although the field is
     * EnteredBookingNumber, so bean-style access and field-based access see different property
     * names.
     */
    public String getBookingNumberToCompare() {
        return EnteredBookingNumber;
    }

    public List<BookingToClaim> getBookingToCompareList() {
        return BookingToCompareList;
    }

    public void setBookingNumberToCompare(String bookingNumberToCompare) {
        EnteredBookingNumber = bookingNumberToCompare;
    }

    public void setBookingToCompareList(List<BookingToClaim> bookingToCompareList) {
        BookingToCompareList = bookingToCompareList;
    }
}
