package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;

import android.util.Log;

final class CreateUserCallback extends ApiCallback<User> {
    private final SignUpPresenter outer;

    CreateUserCallback(final SignUpPresenter outer) { this.outer = outer; }

    @Override
    public final void onSuccess(final User user) {
        if (outer.isViewAttached()) {
            outer.getView().hideLoading();
            outer.getView().showCreateUserActivity();

            // Sign-in starts only while the view is attached. If the view is detached, the created
            // user is never signed in from here.
            outer.v2SecurityApi.signInVaerify(user.getPhoneNumber(), user.getUserId())
                    .enqueue(new SignInCallback(outer, user));

            Log.d(outer.TAG, "onSuccess: works");
        }
    }

    /**
     * Failures are only logged here, and the loading indicator is left as it is.
     */
    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {

       Log.d(outer.TAG, "onCustomServerError: nowork server");

    }

    @Override
    public final void onError(final ApiError apiError) {

        Log.d(outer.TAG, "onError: nowork");
    }
};
