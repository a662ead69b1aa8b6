/*
 * Handles the sign-in started by CreateUserCallback and by its own retries. On success it stores
 * the session token, logs a verification-code metric and requests the confirmation code, whose
 * reply goes to SendCodeCallback. A 401 is retried after two seconds while the presenter's retry
 * count is below 15, and other failures show a general error snackbar.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;

final class SignInCallback extends ApiCallback<JsonObject> {
    private final SignUpPresenter outer;
    private final User user;

    SignInCallback(final SignUpPresenter outer, final User user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public final void onSuccess(final JsonObject loginResponse) {

        if(outer.isViewAttached()){

            Log.d(outer.TAG, "onSuccess: works");
            // token is taken from the first element of the Sessions array
            outer.preferences.setToken(loginResponse.get("Sessions").getAsJsonArray().get(0).getAsJsonObject().get("Token").getAsString());

            // send confirmation code
            final String phoneNumber = user.getPhoneNumber();
            outer.logger.withMetricI(new ConfirmationMetrics(outer));

            if (outer.isViewAttached()) outer.getView().showLoading();
            outer.v3UserApi.sendConfirmationCode(phoneNumber)
                    .enqueue(new SendCodeCallback(outer));

        }
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {

        if (outer.isViewAttached()) {
            Utils.showErrorSnackbar(outer.context, Utils.getString(outer.context, R.string.common_generalErrorMessage));
        }
        Log.d(outer.TAG, "onCustomServerError: nowork server");
    }

    @Override
    public final void onError(final ApiError apiError) {

        // retries is reset to 0 only in createUser, so one sign-up allows at most 15 delayed
        // retries. At retries 14 a 401 still retries and sets the count to 15, and the next 401
        // falls through to the snackbar.
        if(apiError.code == 401 && outer.retries < 15){
            outer.retries++;

            // The retry is scheduled whether or not a view is attached, and it builds a new
            // SignInCallback for the same user.
            final Handler handler = new Handler();
            handler.postDelayed(() ->
                            outer.v2SecurityApi.signInVaerify(user.getPhoneNumber(), user.getUserId())
                                    .enqueue(new SignInCallback(outer, user)),
                    2000);

            Log.d(outer.TAG, "onError: nowork");
            return;
        }


        if (outer.isViewAttached()) {
            Utils.showErrorSnackbar(outer.context, Utils.getString(outer.context, R.string.common_generalErrorMessage));
        }

        Log.d(outer.TAG, "onError: nowork");
    }
}
