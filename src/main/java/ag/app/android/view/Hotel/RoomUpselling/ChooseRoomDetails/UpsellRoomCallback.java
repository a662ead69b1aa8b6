/*
 * Tells the choose-room view that the room upsell finished, or shows it an error, and logs each
 * failure with its cause.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

final class UpsellRoomCallback extends ApiCallback<Void> {

  private final ChooseRoomDetailsPresenter presenter;

  UpsellRoomCallback(ChooseRoomDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Void response) {
    if (presenter.isViewAttached()) presenter.getView().chooseRoomCompleted();
  }

  @Override public void onCustomServerError(ServerErrorResponse exception) {
    if (presenter.isViewAttached()) presenter.getView().showError(exception.getDescription());

    // Logging runs even when the view is detached, so failures arriving after
    // cancelCallsInProgress are still recorded.
    presenter.logger.logE(new StringBuilder("Failed upselling room: ").append(exception.getDescription()).toString());
  }

  @Override public void onError(ApiError error) {
    // Network-level failures show a generic retry message but log the error's own message.
    if (presenter.isViewAttached()) presenter.getView().showError(presenter.context.getString(R.string.common_tryAgainLater));

    presenter.logger.logE(new StringBuilder("Failed upselling room: ").append(error.getMessage()).toString());
  }
}
