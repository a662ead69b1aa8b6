/*
 * Wraps a list of BookAStayHotel results so it can be read or written as one object.
 */
package ag.app.android.Model.BookAStay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookAStayHotels implements Serializable {
    /**
     * Gson maps the JSON key book_a_stay_hotels to this field, so the Java name can differ from
     * the JSON name.
     */
    @SerializedName(value = "book_a_stay_hotels")
    private List<BookAStayHotel> bookAStayHotelsList;

    public BookAStayHotels() {
    }

    public BookAStayHotels(List<BookAStayHotel> bookAStayHotelsList) {
        this.bookAStayHotelsList = bookAStayHotelsList;
    }

    public List<BookAStayHotel> getBookAStayHotelsList() {
        return bookAStayHotelsList;
    }

    public void setBookAStayHotelsList(List<BookAStayHotel> bookAStayHotelsList) {
        this.bookAStayHotelsList = bookAStayHotelsList;
    }
}
