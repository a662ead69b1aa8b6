package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

/**
 * Whatever the outcome, the view goes on to verification with the stored card. The response itself
 * is ignored.
 */
public final class RegistrationCardPresenter$2 extends ApiCallback {
    
    public final RegistrationCardPresenter this$0;
    
    public RegistrationCardPresenter$2(RegistrationCardPresenter presenter) {
        this.this$0 = presenter;
    }
    
    @Override
    public void onSuccess(Object response) {
        if (!this$0.isViewAttached()) { return; }
        this$0.getView().checkForVerification(this$0.registrationCard);
    }

    @Override
    public void onError(ApiError error) {
        if (!this$0.isViewAttached()) { return; }
        this$0.getView().checkForVerification(this$0.registrationCard);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!this$0.isViewAttached()) { return; }
        this$0.getView().checkForVerification(this$0.registrationCard);
    }
}
