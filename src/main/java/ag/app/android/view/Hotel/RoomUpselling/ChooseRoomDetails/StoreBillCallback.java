/*
 * Saves a fetched bill locally under its own id, or shows an error on the choose-room view when
 * the call fails. Every branch is skipped once the presenter's view is detached, and that includes
 * the database write.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

final class StoreBillCallback extends ApiCallback<Bill> {

  private final ChooseRoomDetailsPresenter presenter;

  StoreBillCallback(ChooseRoomDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Bill response) {
    if (presenter.isViewAttached()) presenter.paymentDb.storeBill(response.getId(), response);
  }

  @Override public void onCustomServerError(ServerErrorResponse exception) {
    if (presenter.isViewAttached()) presenter.getView().showError(exception.getDescription());
  }

  /**
   * Transport failures carry no server text, so a fixed string resource is shown instead.
   */
  @Override public void onError(ApiError error) {
    if (presenter.isViewAttached()) presenter.getView().showError(presenter.context.getString(R.string.rateHotelDialog_error));
  }
}
