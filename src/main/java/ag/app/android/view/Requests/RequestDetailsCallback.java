/*
 * Handles the booking loaded when a request is opened directly. It stores the booking in
 * RequestsPresenter, then fetches that request's messages through SpecificRequestCallback.
 * Failures are only logged.
 */
package ag.app.android.view.Requests;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;

class RequestDetailsCallback extends ApiCallback<ReservationModel> {

  private final RequestsPresenter requestsPresenter;
  private final String requestId;

  public RequestDetailsCallback(RequestsPresenter presenter, String requestId) {
    this.requestsPresenter = presenter;
    this.requestId = requestId;
  }

  @Override
  public void onSuccess(ReservationModel reservation) {
    // Stored before the attach check in the next callback, so the presenter keeps the booking even
    // if the view has gone.
    requestsPresenter.booking = reservation;
    // Only reached after the booking arrives, so messages are never fetched before the booking is
    // set.
    requestsPresenter.requestApi.getRequestMessages(requestId).enqueue(
      new SpecificRequestCallback(requestsPresenter, requestId));
  }

  @Override
  public void onError(ApiError error) {
    // The view is not told about this failure, so any loading state it shows stays as it was.
    requestsPresenter.logger.logW("RequestsPresenter" + " " + error.toString());
  }

  @Override
  public void onCustomServerError(ServerErrorResponse serverErrorResponse) {

  }
}
