package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.Date;

/**
 * The check-in and check-out dates of a searched stay.
 */
public class Stay implements Serializable {
    private Date CheckIn;
    private Date CheckOut;

    public Stay(Date checkIn, Date checkOut) {
        CheckIn = checkIn;
        CheckOut = checkOut;
    }

    public Date getCheckIn() {
        return CheckIn;
    }

    public Date getCheckOut() {
        return CheckOut;
    }
}
