/*
 * Wraps one hotel content object under the field name "hotel", one nesting level deeper.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsContentWrapper implements Serializable {

    private BookAStayHotelContent hotel;

    public HotelBedsContentWrapper() {
    }

    public HotelBedsContentWrapper(BookAStayHotelContent hotel) {
        this.hotel = hotel;
    }

    public BookAStayHotelContent getHotel() {
        return hotel;
    }

    public void setHotel(BookAStayHotelContent hotel) {
        this.hotel = hotel;
    }
}
