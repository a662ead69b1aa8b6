/*
 * Completes card creation after the rename request. Errors go through the presenter's showError or
 * handleErrorCode, and success tells an attached view that the card was created, passing the
 * payment method and cvc only when the card was created against a bill.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

final class UpdateCardNameCallback extends ApiCallback<Void> {
    private final NewCardPresenter presenter;
    /**
     * True when the card came from createPaymentMethodFromPayment.
     */
    private final boolean fromPayment;
    private final PaymentMethod paymentMethod;

    UpdateCardNameCallback(
            final NewCardPresenter newCardPresenter,
            final boolean fromPayment,
            final PaymentMethod method
    ) {
        presenter = newCardPresenter;
        this.fromPayment = fromPayment;
        paymentMethod = method;
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse response) {
        Log.e(presenter.TAG, "onError: ", response);
        presenter.showError(response.getDescription());
    }

    @Override
    public void onError(final ApiError error) {
        Log.e(presenter.TAG, "onError: ", error);
        presenter.handleErrorCode(error.code);
    }

    @Override
    public void onSuccess(final Void aVoid) {
        if (presenter.isViewAttached()) {
            if (fromPayment) {
                presenter.getView().showCardCreated(paymentMethod, presenter.cvc);
            } else {
                presenter.getView().showCardCreated(null, null);
            }
        }
    }

}
