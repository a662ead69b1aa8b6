package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.PhoneNumberValidation;

/**
 * The answer of the sign-up number's validation: it starts the presenter's sign-up chain (number
 * check, user creation, sign-in, confirmation code).
 */
public final class SignUpNumberValidationCallback extends ApiCallback<PhoneNumberValidation> {

    private final ApiCallback chain;

    public SignUpNumberValidationCallback(FinishAccountPresenter presenter) {
        this.chain = presenter.phoneNumberValidationCallback();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(PhoneNumberValidation validation) {
        chain.onSuccess(validation);
    }

    @Override
    public void onError(ApiError error) {
        chain.onError(error);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error) {
        chain.onCustomServerError(error);
    }
}
