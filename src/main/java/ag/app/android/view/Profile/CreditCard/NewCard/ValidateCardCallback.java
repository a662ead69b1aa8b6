/*
 * Handles the card-validation answer. Each outcome with a view attached clears the presenter's
 * isValidating flag and reports to the view: a server error shows its description, any other error
 * shows the unsupported-card message, and success shows the brand name.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.CardValidation;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

final class ValidateCardCallback extends ApiCallback<CardValidation> {
    private final NewCardPresenter presenter;

    ValidateCardCallback(final NewCardPresenter newCardPresenter) {
        presenter = newCardPresenter;
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse response) {
        // With no view attached it returns before clearing isValidating, so the flag keeps its
        // value.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.isValidating = false;
        presenter.getView().showError(response.getDescription());
    }

    @Override
    public void onError(final ApiError error) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.isValidating = false;
        presenter.getView().showError(Utils.getString(presenter.context, R.string.profile_creditCard_unsupported));
    }

    @Override
    public void onSuccess(final CardValidation validation) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.isValidating = false;
        // A null validation leaves the shown card type unchanged.
        if (validation != null) {
            presenter.getView().setCardType(validation.getBrandName());
        }
    }

}
