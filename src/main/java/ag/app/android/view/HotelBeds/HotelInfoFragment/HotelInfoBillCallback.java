/*
 * Receives the bill from HotelInfoPresenter.reserve. On success it saves the bill's
 * ThreeDSServerJwt value under "BookingSessionToken" in shared preferences, and 1.5 s later it
 * hides the button loading and opens the payment. Failures show a no-network message when the
 * device is offline and a payment-failure message otherwise. Server-described errors show the
 * server's own description. Nothing reaches the view once the presenter reports it detached.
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

public final class HotelInfoBillCallback extends ApiCallback<Bill> {
    private final HotelInfoPresenter presenter;

    public HotelInfoBillCallback(HotelInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Bill bill) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.preferences.sharedPreferences.edit().putString("BookingSessionToken", bill.getThreeDSServerJwt()).apply();
        // The view is checked again inside the delayed task because it can detach during the 1.5 s
        // wait; the Handler runs the task on the Looper of the thread that called onSuccess.
        new Handler().postDelayed(() -> {
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().hideButtonLoading();
            presenter.getView().showPayment(bill);
        }, 1500);
    }

    @Override
    public void onError(ApiError error) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if (!NetworkUtils.isConnected(presenter.context)) {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.common_networkNotReachable));
        } else {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.payment_fail));
        }
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse customServerError) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().showError(customServerError.getDescription());
    }
}
