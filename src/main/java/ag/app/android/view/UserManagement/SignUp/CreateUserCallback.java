/*
 * Handles the reply to the user-creation request made by SignUpPresenter.createUser. With a view
 * attached, success moves the view on and starts the sign-in that SignInCallback continues. Either
 * kind of failure hides loading and shows a creation-failed message, and each outcome is logged.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.util.Log;

final class CreateUserCallback extends ApiCallback<User> {
    private final SignUpPresenter outer;

    CreateUserCallback(final SignUpPresenter outer) { this.outer = outer; }

    @Override
    public final void onSuccess(final User user) {
        if (outer.isViewAttached()) {
            outer.getView().hideLoading();
            // Sign-in is requested only inside this attached check, so a reply that arrives after
            // the view detaches never leads to sign-in or to a code being sent.
            outer.getView().showCreateUserActivity();

            // The returned user's phone number and id feed the sign-in, and the same user object
            // is handed on so that retries and the code request reuse it.
            outer.v2SecurityApi.signInVaerify(user.getPhoneNumber(), user.getUserId())
                    .enqueue(new SignInCallback(outer, user));

            Log.d(outer.TAG, "onSuccess: works");
        }
    }

    /**
     * Failures are logged here, the loading indicator is hidden and the guest is told.
     */
    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
       if (outer.isViewAttached()) {
           outer.getView().hideLoading();
           outer.getView().showError(Utils.getString(outer.context, R.string.signUp_createUserFailed));
       }

       Log.d(outer.TAG, "onCustomServerError: nowork server");

    }

    @Override
    public final void onError(final ApiError apiError) {
        if (outer.isViewAttached()) {
            outer.getView().hideLoading();
            outer.getView().showError(Utils.getString(outer.context, R.string.signUp_createUserFailed));
        }

        Log.d(outer.TAG, "onError: nowork");
    }
};
