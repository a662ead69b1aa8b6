/*
 * Handles the book action on a room page. handleSelectClicked keeps the hotel, room and filter in
 * public fields and answers a null or sold-out room with rateNotAvailable. Otherwise it shows
 * loading and sends a reservation built by HotelInfoPresenter.reservation from the room's base
 * rate key. The bill from a successful reserve goes to showPayment, and any failure, including a
 * server-described one, ends in rateNotAvailable. Callback results reach the view only while it is
 * still attached, since they arrive after the request returns.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.HotelBeds.HotelInfoFragment.HotelInfoPresenter;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public final class BookAStayRoomPresenter extends BasePresenter<BookAStayRoomView> {

    @Inject
    public V3BookingApi bookingApi;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public BookAStayApi bookAStayApi;

    /**
     * These hold the arguments of the last handleSelectClicked call; they are stored before the
     * availability check, so a sold-out room is kept too.
     */
    public BookAStayFilter bookAStayFilter;
    public Room room;
    public BookAStayHotel hotel;

    @Inject
    public BookAStayRoomPresenter() {
    }

    /**
     * The book button: a sold-out room can't be booked; an available one is reserved at its rate
     * for the hotel's stay and the filter's rooms, and the bill that comes back is paid.
     */
    public void handleSelectClicked(BookAStayHotel hotel, Room room, BookAStayFilter bookAStayFilter) {
        this.hotel = hotel;
        this.room = room;
        this.bookAStayFilter = bookAStayFilter;
        if (room == null || room.isSoldOut()) {
            if (isViewAttached()) {
                getView().rateNotAvailable();
            }
            return;
        }
        getView().showLoading();
        // Every room in the filter is booked at this one room's rate key.
        bookingApi.reserve(HotelInfoPresenter.reservation(hotel, room.getBaseRateInformation().getRateKey(), bookAStayFilter)).enqueue(new ApiCallback<Bill>() {
            @Override
            public void onSuccess(Bill bill) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showPayment(bill);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().rateNotAvailable();
                }
            }

            @Override
            public void onCustomServerError(@NonNull ServerErrorResponse error) {
                // Server-described errors get the same handling as other failures; the onError
                // above ignores its argument, so null is enough.
                onError(null);
            }
        });
    }
}
