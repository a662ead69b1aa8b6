/*
 * Describes a rate for a specific check-in and check-out, adding room and guest counts, a board
 * description, cancellation policies and a payment type to the shared BaseRate values. It is
 * Comparable by check-in string, so sorting a list of shift rates orders them by check-in text. A
 * static helper collects board descriptions from a list, and the two constructors differ in which
 * values they accept.
 */
package ag.app.android.Model.BookAStay;

import java.util.ArrayList;
import java.util.List;

public class ShiftRate extends BaseRate implements Comparable<ShiftRate> {

    /**
     * Public payment-type strings. This class only stores paymentType and never compares it with
     * them.
     */
    public static final String PayAtHotel = "AT_HOTEL";
    public static final String PayAtAeroGuest = "AT_WEB";

    private String checkIn;
    private String checkOut;
    private int rooms;
    private int adults;
    private int children;
    private String boardDescription;
    private List<CancellationPolice> cancellationPolicies;
    private String paymentType;

    public ShiftRate() {
    }

    /**
     * Returns a new list of each rate's board description in input order. Unlike
     * Rate.getListOfBoardNames, it does no lower-casing, so null descriptions and duplicates are
     * added unchanged. A null input list throws NullPointerException.
     */
    public static List<String> getListOfBoardDescriptions(List<ShiftRate> shiftRates) {

        List<String> boardDescriptions = new ArrayList<>();

        for (ShiftRate shiftRate : shiftRates) {
            boardDescriptions.add(shiftRate.getBoardDescription());
        }

        return boardDescriptions;
    }

    /**
     * Accepts a payment type. It stores the shared values through BaseRate and keeps the rest
     * without copying or checks.
     */
    public ShiftRate(String checkIn, String checkOut, String currency, String rateId, String paymentType, String rateCode, double totalPrice, double minPrice, double convertedPrice, String rateDescription, int rooms, int adults, int children, String boardDescription, List<CancellationPolice> cancellationPolicies, List<DailyRate> dailyRates, boolean refundable, int nightsCount) {
        super(rateId, currency, rateCode, totalPrice, minPrice, convertedPrice, rateDescription, dailyRates, refundable, nightsCount);
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.paymentType = paymentType;
        this.rooms = rooms;
        this.adults = adults;
        this.children = children;
        this.boardDescription = boardDescription;
        this.cancellationPolicies = cancellationPolicies;
    }

    /**
     * Compares check-in values as plain strings, character by character. "10" sorts before "9"
     * because '1' is lower than '9', so the order follows time only when every check-in uses the
     * same fixed-width layout. A null check-in on either side throws NullPointerException. Equal
     * check-ins return 0 even when the rates differ in other ways.
     */
    @Override
    public int compareTo(ShiftRate o) {
        return getCheckIn().compareTo(o.getCheckIn());
    }

    /**
     * Has no payment-type parameter, so paymentType stays null until setPaymentType is called.
     */
    public ShiftRate(String currency, String rateId, String rateCode, double totalPrice, int nightsCount, String checkIn, String checkOut, boolean rateRefundable, double minPrice, double convertedPrice, String rateDescription, int rooms, int adults, int children, String boardDescription, List<CancellationPolice> cancellationPolicies, List<DailyRate> dailyRates) {
        super(rateId, currency, rateCode, totalPrice, minPrice, convertedPrice, rateDescription, dailyRates, rateRefundable, nightsCount);
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.rooms = rooms;
        this.adults = adults;
        this.children = children;
        this.boardDescription = boardDescription;
        this.cancellationPolicies = cancellationPolicies;
    }

    public int getAdults() {
        return adults;
    }

    public String getBoardDescription() {
        return boardDescription;
    }

    public List<CancellationPolice> getCancellationPolicies() {
        return cancellationPolicies;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public int getChildren() {
        return children;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getRooms() {
        return rooms;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setBoardDescription(String boardDescription) {
        this.boardDescription = boardDescription;
    }

    public void setCancellationPolicies(List<CancellationPolice> cancellationPolicies) {
        this.cancellationPolicies = cancellationPolicies;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }
}
