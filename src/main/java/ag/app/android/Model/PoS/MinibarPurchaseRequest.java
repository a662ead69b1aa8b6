/*
 * Collects what a minibar purchase sends: hotel id, reservation and booking numbers, a total
 * balance, the purchased items and a transaction code. The total is stored as given and never
 * computed from or checked against the item prices, so the caller must keep the two consistent.
 * The item list is held by reference, not copied.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;
import java.util.List;

public class MinibarPurchaseRequest implements Serializable {

    private String HotelId;
    private String ReservationNumber;
    private String PMSBookingNumber;
    /**
     * This is a double, so sums such as 0.1 plus 0.2 are not held exactly; any rounding is left to
     * the caller.
     */
    private double TotalBalance;
    private List<MinibarPurchaseRequestItem> MinibarItems;
    private String MinibarTransactionCode;

    public MinibarPurchaseRequest() {
    }

    public MinibarPurchaseRequest(String hotelId, String reservationNumber, String PMSBookingNumber,
                                  double totalBalance, List<MinibarPurchaseRequestItem> minibarItems,
                                  String minibarTransactionCode) {
        HotelId = hotelId;
        ReservationNumber = reservationNumber;
        // The parameter shares the field's name, so this. is needed. Without it the parameter
        // would be assigned to itself and the field left null.
        this.PMSBookingNumber = PMSBookingNumber;
        TotalBalance = totalBalance;
        MinibarItems = minibarItems;
        MinibarTransactionCode = minibarTransactionCode;
    }

    public String getHotelId() {
        return HotelId;
    }

    public List<MinibarPurchaseRequestItem> getMinibarItems() {
        return MinibarItems;
    }

    public String getMinibarTransactionCode() {
        return MinibarTransactionCode;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public double getTotalBalance() {
        return TotalBalance;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setMinibarItems(List<MinibarPurchaseRequestItem> minibarItems) {
        MinibarItems = minibarItems;
    }

    public void setMinibarTransactionCode(String minibarTransactionCode) {
        MinibarTransactionCode = minibarTransactionCode;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public void setTotalBalance(double totalBalance) {
        TotalBalance = totalBalance;
    }
}
