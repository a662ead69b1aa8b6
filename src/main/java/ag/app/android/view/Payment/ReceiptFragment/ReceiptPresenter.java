/*
 * Chooses which receipt layout the attached view draws. When the reservation or the hotel is not
 * supplied, it first fetches the missing one over the network. setupView branches on which of its
 * reservation and hotel arguments are null. Each asynchronous callback checks again that the view
 * is still attached, since the view may detach while a request runs. Failures are only logged and
 * custom server errors are ignored, so in those cases the view draws nothing.
 */
package ag.app.android.view.Payment.ReceiptFragment;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;

import android.util.Log;

import javax.inject.Inject;

public final class ReceiptPresenter extends BasePresenter<ReceiptView> {

    /**
     * Log tag set once in the constructor to the class's simple name and used by both error
     * callbacks.
     */
    public final String TAG;
    @Inject public V2HotelApi hotelApi;
    @Inject public BookingApi bookingApi;
    @Inject public GuestApi guestApi;
    @Inject public V2HotelApi v2HotelApi;
    @Inject public V2GuestApi V2guestApi;
    @Inject public PaymentApi paymentApi;
    @Inject public Preferences preferences;

    /**
     * Field injection fills the annotated fields only after this constructor returns, so none of
     * them can be used here.
     */
    @Inject
    public ReceiptPresenter() {
        TAG = ReceiptPresenter.class.getSimpleName();
    }

    /**
     * Does nothing unless a view is attached. With both a reservation and a hotel, it draws at
     * once. With no hotel, it fetches the hotel by the reservation's hotel id. With no reservation
     * but a hotel, it fetches the booking by the receipt's booking id and the current user's id.
     * With neither, it draws the booking layout with both passed as null.
     */
    public final void setupView(final ReservationModel model, final Receipt receipt, Hotel hotel) {
        if (isViewAttached()) {
            if (model != null) {
                if (hotel != null) {
                    // Only these three receipt context values select the book-a-stay layout, and
                    // only when both objects were passed in. Each fetched path below uses the
                    // booking layout whatever the context.
                    if (receipt.getContext().equals("HotelBeds") || receipt.getContext().equals("ChannelBooking") || receipt.getContext().equals("DirectBooking")) {
                        getView().setupBookAStayReceipt(receipt, model, hotel);
                    } else {
                        getView().setupBookingReceipt(model, receipt, hotel);
                    }

                } else {
                    hotelApi.getAeroGuestHotel(model.getHotelId(), false).enqueue(new ApiCallback<Hotel>() {
                        @Override
                        public void onSuccess(Hotel hotel) {
                            // The response arrives later, so the view may have detached in the
                            // meantime.
                            if (isViewAttached()) {
                                getView().setupBookingReceipt(model, receipt, hotel);
                            }
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse response) {
                        }

                        @Override
                        public void onError(ApiError e) {
                            Log.e(TAG, "", e);
                        }
                    });
                }
            } else {
                if (hotel != null) {
                    // Requires a current user in preferences, because the booking is looked up for
                    // that user's id.
                    v2HotelApi.getBooking(receipt.getBookingId(), preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<ReservationModel>() {
                        @Override
                        public void onSuccess(ReservationModel model) {
                            if (isViewAttached()) {
                                getView().setupBookingReceipt(model, receipt, hotel);
                            }
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse response) {
                        }

                        @Override
                        public void onError(ApiError e) {
                            Log.e(TAG, "", e);
                        }
                    });
                } else {
                    // Neither object is available, so setupBookingReceipt must cope with a null
                    // reservation and a null hotel.
                    getView().setupBookingReceipt(model, receipt, null);
                }
            }

        }
    }
}
