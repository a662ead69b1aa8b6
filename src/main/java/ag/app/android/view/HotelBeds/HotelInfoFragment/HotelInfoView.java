/*
 * Contract the hotel info screen implements for its presenter, adding loading, success and error
 * callbacks to the base view.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.GenericInterfaces.Success;

import java.util.List;

public interface HotelInfoView extends View, Loading, Success, ag.app.android.view.GenericInterfaces.Error {

    void setPreviousFilter();

    void setupCheckInOut(BookAStayFilter bookAStayFilter);

    void setupGeneralHotelInfo(BookAStayHotelContent bookAStayHotelContent, BookAStayHotel bookAStayHotel);

    void setupIncludes(List<BaseRateInfo> list);

    /**
     * Receives the same content, hotel and filter that HotelInfoRoomAdapter's constructor takes.
     */
    void setupRoomAdapter(BookAStayHotelContent bookAStayHotelContent, BookAStayHotel bookAStayHotel, BookAStayFilter bookAStayFilter);

    void setupStarRating(BookAStayHotel bookAStayHotel);

    void showFacilities(BookAStayHotelContent bookAStayHotelContent);

    void showNoContentDialog();

    void showPayment(Bill bill);

    void showRoomImages(PropertyImages propertyImages);

    void hideButtonLoading();

    /**
     * Takes a single price amount as a double.
     */
    void updatePrices(double d);

    /**
     * Receives the chosen room's base rate information.
     */
    void updateRate(BaseRateInfo baseRateInfo);
}
