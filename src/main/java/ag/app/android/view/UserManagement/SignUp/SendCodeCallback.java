/*
 * Handles the reply to the confirmation-code request that SignInCallback sends after sign-in. A
 * server error shows its own description. Other failures are sorted into no network, number
 * already taken (HTTP 409) or a general error, and every attached branch ends by hiding the
 * loading indicator.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import okhttp3.ResponseBody;

final class SendCodeCallback extends ApiCallback<ResponseBody> {
    private final SignUpPresenter outer;

    SendCodeCallback(final SignUpPresenter outer) { this.outer = outer; }

    @Override
    public final void onSuccess(final ResponseBody loginResponse) {
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (outer.isViewAttached()) {
            outer.getView().showError(serverErrorResponse.getDescription());
            outer.getView().hideLoading();
        }
    }

    @Override
    public final void onError(final ApiError apiError) {
        if (!outer.isViewAttached()) return;

        // Connectivity is checked first, so while offline even a 409 reply shows the network
        // message.
        if (!NetworkUtils.isConnected(outer.context)) {
            outer.getView().showError(Utils.getString(outer.context, R.string.common_networkNotReachable));
        } else if (apiError.code == 409) {
            // For a 409, the current user is replaced by a new User that holds only the phone
            // number read back from the view, and only then is the view told that the number is
            // unavailable.
            final User user = new User();
            user.setPhoneNumber(outer.getView().getPhoneNumber());

            outer.preferences.setCurrentUser(user);
            outer.getView().phoneNumberUnavailable();
        } else if (outer.isViewAttached()) {
            Utils.showErrorSnackbar(outer.context, Utils.getString(outer.context, R.string.common_generalErrorMessage));
        }
        outer.getView().hideLoading();
    }
}
