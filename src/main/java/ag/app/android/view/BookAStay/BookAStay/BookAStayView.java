package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import android.widget.ImageView;

import java.util.List;

/**
 * The hotel search of booking a stay: the list of hotels found (with their section headers), a
 * hotel's page, and the search field.
 */
public interface BookAStayView extends View, Loading, Error {
    void showHotelList(List<BookAStayHotel> hotels);

    void showAvailability(BookAStayHotel hotel, ImageView image);

    void setSearchListTitle(String title);

    void showSearching();

    void setSearchFieldText(String text);
}
