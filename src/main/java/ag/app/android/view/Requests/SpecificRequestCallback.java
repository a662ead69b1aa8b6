/*
 * Shows one request's messages in the RequestsPresenter's view, tagged with the request id the
 * callback was created for. It is used both for a direct fetch and at the end of the
 * booking-then-messages chain. A failure is shown as network-unreachable, and server errors are
 * ignored.
 */
package ag.app.android.view.Requests;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

class SpecificRequestCallback extends ApiCallback<RequestMessage> {

  private final RequestsPresenter requestsPresenter;
  private final String requestId;

  public SpecificRequestCallback(RequestsPresenter presenter, String requestId) {
    this.requestsPresenter = presenter;
    this.requestId = requestId;
  }

  @Override
  public void onSuccess(RequestMessage requestMessage) {
    // The result is dropped when the view is gone, since nothing in the presenter stores it.
    if (!requestsPresenter.isViewAttached()) return;
    // The request id is passed along because the message payload is shown against the request that
    // was fetched.
    requestsPresenter.getView().showSpecificRequest(requestMessage, requestId);
  }

  @Override
  public void onError(ApiError error) {
    if (!requestsPresenter.isViewAttached()) return;
    // Every ApiError shows the network-unreachable text, using the presenter's injected context.
    requestsPresenter
        .getView()
        .showError(Utils.getString(requestsPresenter.context, R.string.common_networkNotReachable));
  }

  @Override
  public void onCustomServerError(ServerErrorResponse serverErrorResponse) {}
}
