/*
 * The room page that BookAStayRoomPresenter drives implements this. Loading and error display come
 * from Loading and Error, and the page also takes the room's setup, images, the breakfast flag,
 * the unavailable-rate notice and the bill to pay.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

public interface BookAStayRoomView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {

    void initView(BookAStayHotel hotel, Room room, BookAStayFilter bookAStayFilter);

    /**
     * Called for a null or sold-out room and for any failed reservation.
     */
    void rateNotAvailable();

    void showRoomImages(PropertyImages imageList);

    void showBreakfast(boolean hasBreakFastIncluded);

    void initImages(List<String> images);

    /** The room is reserved: its bill is paid over the room's page. */
    void showPayment(Bill bill);
}
