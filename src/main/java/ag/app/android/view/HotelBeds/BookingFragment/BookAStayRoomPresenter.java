package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Holds the hotel, room and filter for the room screen; all three start null, and the APIs are set
 * by injection, so the constructor is empty.
 */
public final class BookAStayRoomPresenter extends BasePresenter<BookAStayRoomView> {

    @Inject
    public V3BookingApi bookingApi;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public BookAStayApi bookAStayApi;

    public BookAStayFilter bookAStayFilter;
    public Room room;
    public BookAStayHotel hotel;

    @Inject
    public BookAStayRoomPresenter() {
    }

    /**
     * The book button: keeps the chosen hotel, room and filter for the checkout. A sold-out room
     * can't be booked. The checkout screen that answers request 431 is not in this program.
     */
    public void handleSelectClicked(BookAStayHotel hotel, Room room, BookAStayFilter bookAStayFilter) {
        this.hotel = hotel;
        this.room = room;
        this.bookAStayFilter = bookAStayFilter;
        if (room == null || room.isSoldOut()) {
            if (isViewAttached()) {
                getView().rateNotAvailable();
            }
        }
    }
}
