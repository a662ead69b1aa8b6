package ag.app.android.view.Map;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Map screen contract. MapPresenter calls it only while the view is attached, and showHotels can
 * receive an empty list.
 */
public interface MapView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {
    /**
     * Zoom to the given position
     *
     * @param userLocation position to zoom to
     */
    void zoomToPosition(LatLng userLocation);

    /**
     * Show a list of hotels, if any
     *
     * @param hotels list of hotels
     */
    void showHotels(List<BookAStayHotel> hotels);

    /**
     * Start GPS
     */
    void startGPS();

    /**
     * Show details of the selected hotel
     *
     * @param hotel         selected hotel
     * @param bookAStayFilter filter selected
     */
    void showHotelInfoPage(BookAStayHotel hotel, BookAStayFilter bookAStayFilter);
}
