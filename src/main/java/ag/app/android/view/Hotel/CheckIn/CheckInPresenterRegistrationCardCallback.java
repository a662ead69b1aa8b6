/*
 * Delivers a hotel's registration card text to the check-in view as its terms.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class CheckInPresenterRegistrationCardCallback extends ApiCallback<HotelRegistrationCard> {

    final CheckInPresenter presenter;

    public CheckInPresenterRegistrationCardCallback(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HotelRegistrationCard data) {
        if (presenter.isViewAttached()) {
            CheckInView view = presenter.getView();
            // The plain text, not the HTML form, is what the view receives.
            String terms = data.getText();
            data.getTextAsHTML();
            view.setTerms(terms);
        }
    }

    /**
     * Both failure callbacks are empty, so on failure the view is never given terms and the flow
     * is not ended.
     */
    @Override
    public void onError(ApiError error) {
    }

    @Override
    public void onCustomServerError(ServerErrorResponse customError) {
    }

}
