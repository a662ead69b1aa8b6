/*
 * Reports the outcome of resending a confirmation code through
 * SignUpPresenter.sendConfirmationCode. Success tells the view the code was sent, while a server
 * error or any other failure both report it was not sent.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import okhttp3.ResponseBody;

final class ConfirmationSentCallback extends ApiCallback<ResponseBody> {
    private final SignUpPresenter outer;

    ConfirmationSentCallback(final SignUpPresenter outer) { this.outer = outer; }

    @Override
    public final void onSuccess(final ResponseBody confirmationResponse) {
        // No branch here touches the loading indicator, and nothing happens once the view has
        // detached.
        if (outer.isViewAttached()) outer.getView().confirmationCodeSent();
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (outer.isViewAttached()) outer.getView().confirmationNotSent();
    }

    @Override
    public final void onError(final ApiError apiError) {
        if (outer.isViewAttached()) outer.getView().confirmationNotSent();
    }
}
