package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

/**
 * Stores the fetched registration card on the presenter and hands it to the view.
 */
public final class RegistrationCardPresenter$1 extends ApiCallback {
    
    public final RegistrationCardPresenter this$0;
    
    public RegistrationCardPresenter$1(RegistrationCardPresenter presenter) {
        this.this$0 = presenter;
    }
    
    @Override
    public void onSuccess(Object response) {
        HotelRegistrationCard card = (HotelRegistrationCard) response;

        // The card is stored before the attach check, so the presenter keeps it even without a
        // view.
        this$0.registrationCard = card;
        // Copies the countries exempt from passport numbers into the additional guest
        // requirements, so both carry the same list.
        if (card.getAdditionalGuestRequirements() != null) {
            this$0.registrationCard.getAdditionalGuestRequirements().setExemptNationalities(this$0.registrationCard.getCountriesExcludedFromPassportNumber());
        }

        if (!this$0.isViewAttached()) { return; }
        this$0.getView().setHotelRegistrationCard(card);
    }

    @Override
    public void onError(ApiError errorResponse) {
        if (!this$0.isViewAttached()) { return; }
        // Without connectivity the view shows the network message. Any other failure shows a
        // general error.
        if (!NetworkUtils.isConnected(this$0.context)) {
            this$0.getView().onError(Utils.getString(this$0.context, R.string.common_networkNotReachable));
        } else {
            this$0.getView().onError(Utils.getString(this$0.context, R.string.rateHotelDialog_error));
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!this$0.isViewAttached()) { return; }
        // Server errors show the description, not the message.
        this$0.getView().onError(errorResponse.getDescription());
    }
}
