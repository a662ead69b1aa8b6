/*
 * Handles the reply to the phone-number confirmation request made by
 * SignUpPresenter.confirmPhoneNumber, reporting only to an attached view. A server error and any
 * other failure are treated alike: the loading indicator is hidden and confirmation is reported
 * failed.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import okhttp3.ResponseBody;

final class CodeConfirmationCallback extends ApiCallback<ResponseBody> {

    private final SignUpPresenter outer;

    CodeConfirmationCallback(final SignUpPresenter outer) { this.outer = outer; }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (outer.isViewAttached()){
            outer.getView().hideLoading();
            outer.getView().confirmationFailed();
        }
    }

    @Override
    public final void onError(final ApiError apiError) {
        if (outer.isViewAttached()){
            outer.getView().hideLoading();
            outer.getView().confirmationFailed();
        }
    }

    @Override
    public final void onSuccess(final ResponseBody responseBody) {
        // A reply that arrives after the view has detached is dropped, and the success branch
        // leaves the loading indicator as it is.
        if (outer.isViewAttached()){
            outer.getView().codeConfirmed();
        }
    }
};
