/*
 * Describes one bookable rate on top of the shared BaseRate values: payment type, board code and
 * name, rate comments, room and guest counts, cancellation policies and shift rates. Apart from
 * plain accessors, the only logic is getListOfBoardNames, which turns a list of rates into their
 * board names after passing each through a lower-casing helper. Lists passed in are stored and
 * returned by reference.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Rate extends BaseRate {

    /**
     * Public, static and not final, so code anywhere can reassign it, and every later reader sees
     * the new value.
     */
    public static String BreakfastIncludedBoardCode = "BB";

    private String paymentType;
    private String boardCode;
    private String boardName;
    private String rateCommentsId;
    private String rateComments;
    private int rooms;
    private int adults;
    private int children;
    private List<CancellationPolice> cancellationPolicies;
    private List<ShiftRate> shiftRates;

    public Rate() {
    }

    /**
     * Builds a new list with one entry per rate, in input order, keeping duplicates. Each entry is
     * that rate's board name passed through TextUtils.getLowerCasedString. An empty input gives an
     * empty list, and a null input throws NullPointerException at the loop. For example, three
     * rates whose board names are all the same still give three entries.
     */
    public static List<String> getListOfBoardNames(List<Rate> rates) {

        List<String> boardNames = new ArrayList<>();

        for (Rate rate : rates) {
            boardNames.add(TextUtils.getLowerCasedString(rate.getBoardName()));
        }

        return boardNames;
    }

    /**
     * Hands the shared rate values to BaseRate first, then stores the rate-specific ones. Nothing
     * is copied or validated, so counts may be zero or negative and lists may be null.
     */
    public Rate(String paymentType, String boardCode, String boardName, String rateComments, String rateCommentsId, int rooms, int adults, int children, String currency, String rateCode, String rateId, double totalPrice, List<CancellationPolice> cancellationPolicies, List<ShiftRate> shiftRates, double minPrice, double convertedPrice, String rateDescription, List<DailyRate> dailyRates, boolean refundable, int nightsCount) {
        super(rateId, rateCode, currency, totalPrice, minPrice, convertedPrice, rateDescription, dailyRates, refundable, nightsCount);
        this.paymentType = paymentType;
        this.boardCode = boardCode;
        this.boardName = boardName;
        this.rateComments = rateComments;
        this.rateCommentsId = rateCommentsId;
        this.rooms = rooms;
        this.adults = adults;
        this.children = children;
        this.cancellationPolicies = cancellationPolicies;
        this.shiftRates = shiftRates;
    }

    public int getAdults() {
        return adults;
    }

    public String getBoardCode() {
        return boardCode;
    }

    public String getBoardName() {
        return boardName;
    }

    public List<CancellationPolice> getCancellationPolicies() {
        return cancellationPolicies;
    }

    public int getChildren() {
        return children;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRateComments() {
        return rateComments;
    }

    public String getRateCommentsId() {
        return rateCommentsId;
    }

    public int getRooms() {
        return rooms;
    }

    public List<ShiftRate> getShiftRates() {
        return shiftRates;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setBoardCode(String boardCode) {
        this.boardCode = boardCode;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setCancellationPolicies(List<CancellationPolice> cancellationPolicies) {
        this.cancellationPolicies = cancellationPolicies;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRateComments(String rateComments) {
        this.rateComments = rateComments;
    }

    public void setRateCommentsId(String rateCommentsId) {
        this.rateCommentsId = rateCommentsId;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setShiftRates(List<ShiftRate> shiftRates) {
        this.shiftRates = shiftRates;
    }
}
