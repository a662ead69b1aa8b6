/*
 * Fetches a booking's requests from `RequestApi`, stores the latest response in `requests`, and
 * passes it to the attached view. Between `onResume` and `onPause` it is registered on the default
 * `EventBus`. A `RequestWebMessage` for the current booking then triggers another fetch. Both
 * lifecycle calls also update the current OneSignal player, if one exists, passing a different
 * second flag in each.
 */
package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.WebSocket.RequestWebMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RequestListPresenter extends BasePresenter<RequestListView> {
    @Inject
    public RequestApi requestApi;

    @Inject
    public BookingApi bookingApi;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public Context context;

    @Inject
    public Preferences preferences;

    /**
     * Null until `setupWithInitialData` or a successful fetch; each response replaces it
     * wholesale.
     */
    public List<Request> requests;

    /**
     * Set on each `onResume`; the message handler compares against it and refetches with it.
     */
    public ReservationModel booking;

    /**
     * Delivered on the main thread, and only while registered, so `booking` has been set by
     * `onResume`. Messages with a null body or for another booking are ignored.
     */
    @SuppressWarnings("WeakerAccess")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestWebMessage(final RequestWebMessage requestWebMessage) {
        if (requestWebMessage.getMessage() != null
                && requestWebMessage.getBookingId().equals(booking.getId())) {
            getRequests(booking);
        }
    }

    @Inject
    public RequestListPresenter() {
    }

    /**
     * Only fills a missing list, so a response from an earlier fetch is kept for the fragment to
     * show.
     */
    void setupWithInitialData() {
        if (requests == null) {
            requests = new ArrayList<>();
        }
    }

    void onResume(final ReservationModel booking) {
        this.booking = booking;
        EventBus.getDefault().register(this);
        // The second argument is false here and true in `onPause`; the rest of the call is the
        // same.
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), false, true);
        }
    }

    void onPause() {
        EventBus.getDefault().unregister(this);
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), true, true);
        }
    }

    public void getRequests(final ReservationModel booking) {
        if (booking == null) {
            return;
        }

        // The guest id comes from the booking, looked up with the current user's id from
        // preferences.
        requestApi.getRequests(booking.getId(), booking.getGuestId(preferences.getCurrentUser().getUserId()))
                .enqueue(new ApiCallback<List<Request>>() {
            @Override
            public void onSuccess(final List<Request> response) {
                // Stored before the attached-view check, so a response that arrives while the view
                // is gone is still kept.
                requests = response;

                if (!isViewAttached()) {
                    return;
                }

                getView().showRequests(response);
            }

            @Override
            public void onError(final ApiError apiError) {
                if (!isViewAttached()) {
                    return;
                }

                // Every `ApiError` is shown as the same network-not-reachable text, whatever its
                // cause.
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(final ServerErrorResponse response) {
                if (!isViewAttached()) {
                    return;
                }

                // Server-side errors show the server's own description instead of the generic
                // text.
                getView().showError(response.getDescription());
            }
        });
    }
}
