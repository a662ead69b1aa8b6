/*
 * Wraps a list of hotels that a filter produced. The list is stored by reference and is not
 * Serializable, so it does not travel through Java serialization.
 */
package ag.app.android.Model.BookAStay;

import java.util.List;

public class FilteredBookAStayHotelList {

    private List<BookAStayHotel> filteredHotelBedsHotelList;

    public FilteredBookAStayHotelList() {
    }

    public FilteredBookAStayHotelList(List<BookAStayHotel> filteredHotelBedsHotelList) {
        this.filteredHotelBedsHotelList = filteredHotelBedsHotelList;
    }

    public List<BookAStayHotel> getFilteredHotelBedsHotelList() {
        return filteredHotelBedsHotelList;
    }

    public void setFilteredHotelBedsHotelList(List<BookAStayHotel> filteredHotelBedsHotelList) {
        this.filteredHotelBedsHotelList = filteredHotelBedsHotelList;
    }
}
