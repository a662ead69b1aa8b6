/*
 * Wraps a single BookAStayHotel in its hotel field; the no-argument constructor leaves it null
 * until setHotel is called.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class CheckRate implements Serializable {
    private ag.app.android.Model.BookAStay.BookAStayHotel hotel;

    public CheckRate() {
    }

    public CheckRate(BookAStayHotel hotel) {
        this.hotel = hotel;
    }

    public BookAStayHotel getHotel() {
        return hotel;
    }

    public void setHotel(BookAStayHotel hotel) {
        this.hotel = hotel;
    }
}
