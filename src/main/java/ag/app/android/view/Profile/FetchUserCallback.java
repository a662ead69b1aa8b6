/*
 * Handles the result of fetching the current user for the profile presenter. On success it stores
 * the user on the presenter and in preferences, then redraws the profile view. Errors are logged,
 * and custom server errors are ignored.
 */
package ag.app.android.view.Profile;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;

import android.util.Log;

public final class FetchUserCallback extends ApiCallback<User> {
    public final ProfilePresenter profilePresenter;

    public FetchUserCallback(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
    }

    @Override
    public void onSuccess(User user) {
        // When the view has detached, nothing is stored, so a late response leaves both the
        // presenter and preferences unchanged.
        if (this.profilePresenter.isViewAttached()) {
            if (user != null) {
                this.profilePresenter.user = user;
                this.profilePresenter.preferences.setCurrentUser(user);
                this.profilePresenter.getView().initView(this.profilePresenter.user);
            } else {
                // A null body is logged through the presenter's logger and the previous user stays
                // in place.
                this.profilePresenter.logger.logE("unable to update profile information on userapi.getuser, cause: user == null");
            }
        }
    }

    @Override
    public void onError(ApiError apiError) {
        Log.e(this.profilePresenter.TAG, "", apiError);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
    }
}
