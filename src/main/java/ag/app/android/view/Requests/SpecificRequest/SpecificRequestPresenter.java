/*
 * Drives the screen for one guest request: it loads the related booking and the request's message
 * thread, sends replies, refetches the thread when a socket event for this request arrives, and
 * marks the request as seen. Network results come back through ApiCallback subclasses that write
 * reservationModel and requestMessage on this object and touch the view only while it is attached.
 * requestId must be set before any socket event can match. The booking must also have loaded
 * before setIsRequestSeen can lower that booking's unread count.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.WebSocket.RequestWebMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SpecificRequestPresenter extends BasePresenter<SpecificRequestView> {
    @Inject
    public RequestApi requestApi;

    @Inject
    public V3BookingApi bookingApi;

    @Inject
    public BookingNotificationController bookingNotificationController;

    @Inject
    public HotelDb hotelDb;

    @Inject
    public Context context;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public BookingsDb bookingsDb;

    /**
     * Runs on the main thread because it can lead to view updates. Events for other requests,
     * events without a message and events of type "Request" are ignored; any other type for this
     * request refetches the whole thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestWebMessage(RequestWebMessage requestWebMessage) {
        if (requestWebMessage.getMessage() != null && requestWebMessage.getId().equals(requestId)) {
            if (!requestWebMessage.getType().equals("Request")) {
                getRequestMessages(requestId);
            }
        }
    }

    public String requestId;

    @Inject
    public SpecificRequestPresenter() {

    }

    /**
     * Custom server errors are swallowed without feedback. The result is kept in requestMessage
     * only when a view is attached, so a reply that arrives after detach is dropped entirely.
     */
    public void getRequestMessages(String requestId) {
        requestApi.getRequestMessages(requestId).enqueue(new ApiCallback<RequestMessage>() {
            @Override
            public void onCustomServerError(ServerErrorResponse customServerException) {
            }

            @Override
            public void onError(ApiError error) {
                Log.e("RequestListPresenter", "", error);
                if (isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onSuccess(RequestMessage requestMessage) {
                if (isViewAttached()) {
                    SpecificRequestPresenter.this.requestMessage = requestMessage;
                    getView().showRequestMessages(requestMessage);
                }
            }
        });
    }

    /**
     * Holds the latest thread from getRequestMessages and stays null until the first successful
     * load while a view is attached.
     */
    public RequestMessage requestMessage;

    /**
     * Loads the booking the request belongs to (the view is set up once it is there) and the
     * request's messages.
     */
    public void getRequestData(String requestId, String bookingId) {
        // The two fetches run independently, so the messages may be shown before setupView is
        // called.
        bookingApi.getBooking(bookingId).enqueue(new LoadReservationCallback(this));
        getRequestMessages(requestId);
    }

    /**
     * Sends a reply in the request's thread; the view adds it once the server has it.
     */
    public void sendMessage(Message message) {
        requestApi.sendRequestMessage(message.getId(), message).enqueue(new SendMessageCallback(this, message));
    }

    /**
     * Set by LoadReservationCallback on success and read by setIsRequestSeen to find the booking
     * whose counter to lower.
     */
    public ReservationModel reservationModel;

    /**
     * The server is called only when the cached request is missing, cannot be read, or has its
     * last message unseen. A cached request that is already marked seen skips the network call.
     */
    public void setIsRequestSeen(String requestId) {
        HotelDb hotelDatabase = hotelDb;

        Request dbRequest = null;
        try {
            dbRequest = (Request) hotelDatabase.db.getData(requestId, Request.class);
        } catch (Exception e) {
            // a request that cannot be read is treated as not seen
        }
        boolean isRequestSeen = dbRequest != null;
        if (isRequestSeen) {
            if (!dbRequest.isLastRequestIsSeen()) {
                isRequestSeen = false;
            }
        }
        if (!isRequestSeen) {
            requestApi.setRequestIsSeen(requestId, true).enqueue(new ApiCallback<Void>() {
                @Override
                public void onCustomServerError(ServerErrorResponse customServerException) {
                }

                @Override
                public void onError(ApiError error) {
                    Log.e("RequestListPresenter", "", error);
                    if (isViewAttached()) {
                        getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                    }
                }

                @Override
                public void onSuccess(Void v) {
                    // On success each unread counter drops by one, so a stored total of 5 becomes
                    // 4, and the loaded booking's own count drops the same way. If the booking
                    // fetch has not finished, reservationModel is null and only the total changes.
                    int totalMessageCount = bookingNotificationController.getTotalMessageCount();
                    bookingNotificationController.storeTotalMessageCount(totalMessageCount - 1);
                    ReservationModel currentReservation = reservationModel;
                    if (currentReservation != null) {
                        int bookingMessageCount = bookingNotificationController.getBookingMessageCount(currentReservation.getId());
                        bookingNotificationController.storeBookingMessageCount(reservationModel.getId(), bookingMessageCount - 1);
                    }
                }
            });
        }
    }
}
