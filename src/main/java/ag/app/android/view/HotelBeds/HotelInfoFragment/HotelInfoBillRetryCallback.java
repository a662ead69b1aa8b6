/*
 * Fetches a bill by id through PaymentApi.getBill and retries while the server answers 404. Each
 * retry waits 1.5 s, increases the retries counter kept on HotelInfoPresenter and enqueues a fresh
 * callback with the same billId, so the limit counts across the whole chain. A found bill opens
 * the payment at once. Other failures show the same messages as HotelInfoBillCallback.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import android.os.Handler;

import androidx.annotation.NonNull;

public final class HotelInfoBillRetryCallback extends ApiCallback<Bill> {
    private final HotelInfoPresenter presenter;
    private final String billId;

    public HotelInfoBillRetryCallback(HotelInfoPresenter presenter, String billId) {
        this.presenter = presenter;
        this.billId = billId;
    }

    @Override
    public void onSuccess(Bill bill) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideButtonLoading();
        presenter.getView().showPayment(bill);

    }

    @Override
    public void onError(ApiError error) {
        // With retries at 0 at the first 404, three retries follow while the counter reads 0, 1
        // and 2, and a 404 at 3 shows the error; the view is checked only on the branch that
        // touches it.
        if (error.code == 404 && presenter.retries <= 2) {
            // The Handler posts to the calling thread's Looper; the bill is asked for again 1.5 s
            // later, without blocking that thread.
            new Handler().postDelayed(() -> {
                presenter.retries++;
                presenter.paymentApi.getBill(billId).enqueue(new HotelInfoBillRetryCallback(presenter, billId));
            }, 1500);
        } else {
            if (!presenter.isViewAttached()) {
                return;
            }

            if (!NetworkUtils.isConnected(presenter.context)) {
                presenter.getView().showError(Utils.getString(presenter.context, R.string.common_networkNotReachable));
            } else {
                presenter.getView().showError(Utils.getString(presenter.context, R.string.payment_fail));
            }
        }
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse customServerError) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(customServerError.getDescription());
        }
    }
}
