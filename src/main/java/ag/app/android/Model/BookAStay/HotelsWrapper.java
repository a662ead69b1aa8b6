/*
 * Serializable holder of a single List of BookAStayHotel, stored and returned as the same
 * reference with no copying or null check.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class HotelsWrapper implements Serializable {
    private List<BookAStayHotel> hotels;


    public HotelsWrapper() {
    }

    public HotelsWrapper(List<BookAStayHotel> hotels) {
        this.hotels = hotels;
    }

    public List<BookAStayHotel> getHotels() {
        return hotels;
    }

    public void setHotels(List<BookAStayHotel> hotels) {
        this.hotels = hotels;
    }

}
