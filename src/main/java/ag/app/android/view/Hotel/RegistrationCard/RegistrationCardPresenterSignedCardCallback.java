package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

/**
 * Whatever the outcome, the view goes on to verification with the stored card. The response itself
 * is ignored.
 */
public final class RegistrationCardPresenterSignedCardCallback extends ApiCallback {
    
    public final RegistrationCardPresenter presenter;
    
    public RegistrationCardPresenterSignedCardCallback(RegistrationCardPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(Object response) {
        if (!presenter.isViewAttached()) { return; }
        presenter.getView().checkForVerification(presenter.registrationCard);
    }

    @Override
    public void onError(ApiError error) {
        if (!presenter.isViewAttached()) { return; }
        presenter.getView().checkForVerification(presenter.registrationCard);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!presenter.isViewAttached()) { return; }
        presenter.getView().checkForVerification(presenter.registrationCard);
    }
}
