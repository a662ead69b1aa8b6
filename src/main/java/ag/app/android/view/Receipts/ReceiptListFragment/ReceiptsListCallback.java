/*
 * Handles the reply to the request for all of the current user's receipts, writing into the shared
 * ReceiptsListPresenter. A non-empty list is stored in the presenter, cached under a key built
 * from the user id, and shown. An empty or null list shows the no-receipts state. Failures show a
 * connectivity-based message or the server's description.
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

import java.util.List;

class ReceiptsListCallback extends ApiCallback<List<Receipt>> {

  private final ReceiptsListPresenter listPresenter;

  ReceiptsListCallback(ReceiptsListPresenter listPresenter) {
    this.listPresenter = listPresenter;
  }

  @Override
  public void onSuccess(List<Receipt> userReceipts) {
    // Once the view is detached, the list is neither stored nor cached.
    if (!listPresenter.isViewAttached()) return;

    if (!Utils.isCollectionEmpty(userReceipts)) {
      listPresenter.receipts = userReceipts;

      // The key joins the user id and a suffix: user id "42" gives "42AllReceipts", which keeps
      // the full list apart from per-booking entries keyed by booking id.
      listPresenter.paymentDb.db.putData(
          listPresenter.preferences.getCurrentUser().getUserId() + "AllReceipts",
          new ReceiptsWrapper(userReceipts));

      listPresenter.getView().showReceipts(userReceipts);
    } else listPresenter.getView().noReceipts();
  }

  @Override
  public void onError(ApiError error) {
    if (!listPresenter.isViewAttached()) return;

    // With no connection the network-unreachable text is shown; otherwise the generic receipts
    // error is shown.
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

    // The server's description is shown as given.
    listPresenter.getView().showError(serverErrorResponse.getDescription());
  }
}
