/*
 * Handles the reply to the hotel registration card request. A success is stored on the presenter
 * before the view check, so later presenter calls can use it even if the screen has detached. The
 * view is then given the card.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

public final class RegistrationCardPresenterGetCardCallback extends ApiCallback {
    
    public final RegistrationCardPresenter presenter;
    
    public RegistrationCardPresenterGetCardCallback(RegistrationCardPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(Object response) {
        HotelRegistrationCard card = (HotelRegistrationCard) response;

        presenter.registrationCard = card;
        if (card.getAdditionalGuestRequirements() != null) {
            // Copies the countries excluded from the passport number onto the additional guest
            // requirements as exempt nationalities, but only when those requirements exist.
            presenter.registrationCard.getAdditionalGuestRequirements().setExemptNationalities(presenter.registrationCard.getCountriesExcludedFromPassportNumber());
        }

        if (!presenter.isViewAttached()) { return; }
        presenter.getView().setHotelRegistrationCard(card);
    }

    @Override
    public void onError(ApiError errorResponse) {
        if (!presenter.isViewAttached()) { return; }
        // Tells a missing connection apart from other failures, so the message matches the cause.
        if (!NetworkUtils.isConnected(presenter.context)) {
            presenter.getView().onError(Utils.getString(presenter.context, R.string.common_networkNotReachable));
        } else {
            presenter.getView().onError(Utils.getString(presenter.context, R.string.rateHotelDialog_error));
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!presenter.isViewAttached()) { return; }
        // Uses the server's description rather than its message, unlike the scan callbacks.
        presenter.getView().onError(errorResponse.getDescription());
    }
}
