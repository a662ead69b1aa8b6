/*
 * Presents a booking's guest requests and single-request message threads, with injected APIs,
 * preferences, a logger and a context. The booking field is shared state: getRequests and
 * RequestDetailsCallback set it, and the web-message handler reads it to decide whether to reload.
 * Replies come back through anonymous or separate ApiCallback classes, and each one checks that
 * the view is attached before updating it.
 */
package ag.app.android.view.Requests;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.WebSocket.RequestWebMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RequestsPresenter extends BasePresenter<RequestsView> {
  @Inject public RequestApi requestApi;
  @Inject public BookingApi bookingApi;
  @Inject public Preferences preferences;
  @Inject public V2HotelApi v2HotelApi;
  @Inject public AGLogger logger;

  @Inject public Context context;

  /**
   * Set on every successful load, even when the view is detached.
   */
  public List<Request> requests;
  public ReservationModel booking;

  @Inject
  public RequestsPresenter() {}

  /**
   * Lazily creates an empty ReservationModel, so this getter never returns null, unlike the field
   * itself.
   */
  public final ReservationModel getBooking() {
    if (booking == null) booking = new ReservationModel();

    return booking;
  }

  /**
   * A null booking shows an error and fetches nothing; a non-null booking replaces the current one
   * first.
   */
  public final void getRequests(ReservationModel booking) {
    if (booking != null) {
      this.booking = booking;

      // Requests are fetched only when the current user is a guest on this booking; otherwise the
      // method returns without touching the view.
      if (booking.getGuestByUserId(preferences.getCurrentUser().getUserId()) != null) {
        String getBookingId = booking.getId();
        String guestId = booking.getGuestByUserId(preferences.getCurrentUser().getUserId()).getId();

        requestApi
            .getRequests(getBookingId, guestId)
            .enqueue(
                new ApiCallback<List<Request>>() {

                  @Override
                  public void onSuccess(List<Request> requests) {
                    RequestsPresenter.this.requests = requests;

                    if (!isViewAttached()) return;

                    getView().hideLoading();
                    getView().showRequests(requests);
                  }

                  @Override
                  public void onError(ApiError error) {
                    if (!isViewAttached()) return;

                    // Every ApiError is shown as a network-unreachable message, whatever its
                    // cause.
                    getView()
                        .showError(Utils.getString(context, R.string.common_networkNotReachable));
                  }

                  @Override
                  public void onCustomServerError(ServerErrorResponse serverErrorResponse) {}
                });
      }
    } else {
      if (!isViewAttached()) return;

      // A null booking is reported with the rateHotelDialog_error string.
      getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
    }
  }

  /**
   * Loads one request's messages; the view shows them as that request's thread.
   */
  public final void getSpecificRequest(String requestId) {
    requestApi.getRequestMessages(requestId).enqueue(new SpecificRequestCallback(this, requestId));
  }

  /**
   * Opening from a notification: loads the booking first, then the request's messages.
   */
  public final void getBooking(String bookingId, String requestId) {
    v2HotelApi
        .getBooking(bookingId, preferences.getCurrentUser().getUserId())
        .enqueue(new RequestDetailsCallback(this, requestId));
  }

  /**
   * EventBus delivers this on the main thread, so the view calls inside getRequests run on the UI
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRequestWebMessage(RequestWebMessage requestWebMessage) {

    // Messages without a body are ignored.
    if (requestWebMessage.getMessage() == null) return;

    // Reads the booking field directly, not through getBooking, so booking must already be set; a
    // match reloads that booking's requests.
    if (requestWebMessage.getBookingId().equals(booking.getId())) getRequests(booking);
  }
}
