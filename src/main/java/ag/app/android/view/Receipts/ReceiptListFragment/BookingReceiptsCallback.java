/*
 * Handles the reply to a receipts request for one booking, writing into the shared
 * ReceiptsListPresenter. A non-empty list is stored in the presenter's receipts field, shown, and
 * cached under the booking id. An empty or null list makes the view show its no-receipts state.
 * Failures show a message chosen by connectivity, or the server's own description.
 */
package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.ReceiptsWrapper;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import android.util.Log;

import java.util.List;

class BookingReceiptsCallback extends ApiCallback<List<Receipt>> {

  private final ReceiptsListPresenter listPresenter;
  private final String bookingId;

  BookingReceiptsCallback(ReceiptsListPresenter listPresenter, String bookingId) {
    this.listPresenter = listPresenter;
    this.bookingId = bookingId;
  }

  @Override
  public void onSuccess(List<Receipt> receiptList) {
    // When the view is gone, the result is dropped entirely: nothing is stored in the presenter
    // and nothing is cached.
    if (!listPresenter.isViewAttached()) return;

    if (!Utils.isCollectionEmpty(receiptList)) {
      listPresenter.receipts = receiptList;

      listPresenter.getView().showReceipts(receiptList);
      // The cache key is the bare booking id, so each booking's receipts are stored separately
      // from the user's full list.
      listPresenter.paymentDb.db.putData(bookingId, new ReceiptsWrapper(receiptList));
    } else listPresenter.getView().noReceipts();

    // Runs after both branches, so loading ends whether or not receipts came back.
    listPresenter.getView().hideLoading();
  }

  @Override
  public void onError(ApiError error) {
    // Logged before the attach check, so the failure is recorded even when no view is left to show
    // it.
    Log.e(listPresenter.TAG, "", error);

    if (!listPresenter.isViewAttached()) return;

    // Offline gives the network-unreachable text; otherwise the failure is treated as a receipts
    // problem.
    if (!NetworkUtils.isConnected(listPresenter.context))
      listPresenter
          .getView()
          .showError(Utils.getString(listPresenter.context, R.string.common_networkNotReachable));
    else
      listPresenter
          .getView()
          .showError(Utils.getString(listPresenter.context, R.string.receipts_error));
  }

  @Override
  public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
    if (!listPresenter.isViewAttached()) return;

    listPresenter.getView().showError(serverErrorResponse.getDescription());
  }
}
