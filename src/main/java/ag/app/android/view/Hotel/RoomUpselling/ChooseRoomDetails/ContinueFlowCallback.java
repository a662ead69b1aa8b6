/*
 * Relays the result of a yes-or-no server call to the choose-room view through continueFlow. Every
 * server or network error becomes false, so while the view is attached it always gets an answer.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

final class ContinueFlowCallback extends ApiCallback<Boolean> {

  private final ChooseRoomDetailsPresenter presenter;

  ContinueFlowCallback(ChooseRoomDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Boolean response) {
    if (presenter.isViewAttached()) presenter.getView().continueFlow(response);
  }

  /**
   * Server-reported errors are never shown to the user, and the view only hears false.
   */
  @Override public void onCustomServerError(ServerErrorResponse exception) {
    if (!presenter.isViewAttached()) return;
    presenter.getView().continueFlow(false);
  }

  @Override public void onError(ApiError error) {
    if (!presenter.isViewAttached()) return;
    presenter.getView().continueFlow(false);
  }
}
