/*
 * Pairs a bill id with a reservation id as plain Strings with no checks; both are null after the
 * no-argument constructor.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;

public class LockerResponseModel implements Serializable {

    private String BillId;
    private String ReservationId;

    public LockerResponseModel() {
    }

    /**
     * Argument order is billId then reservationId; both are Strings, so swapping them compiles.
     */
    public LockerResponseModel(String billId, String reservationId) {
        BillId = billId;
        ReservationId = reservationId;
    }

    public String getBillId() {
        return BillId;
    }

    public String getReservationId() {
        return ReservationId;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public void setReservationId(String reservationId) {
        ReservationId = reservationId;
    }
}
