/*
 * Handles the reply to a profile picture upload for the profile presenter. On success it stores
 * the returned image URL on the presenter's user and saves that user to preferences. On failure it
 * shows an error on the view if the view is still attached.
 */
package ag.app.android.view.Profile;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.PictureResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.util.Log;

public final class UploadPictureCallback extends ApiCallback<PictureResponse> {
    public final ProfilePresenter profilePresenter;

    public UploadPictureCallback(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
    }

    @Override
    public void onSuccess(PictureResponse pictureResponse) {
        Log.i("imagetest", "image uploaded");
        // Requires the presenter's user to be set already. The update runs even when the view has
        // detached, so preferences still receive the new URL.
        this.profilePresenter.user.setProfileUrl(pictureResponse.getProfileImageUrl());
        this.profilePresenter.preferences.setCurrentUser(this.profilePresenter.user);
    }

    @Override
    public void onError(ApiError apiError) {
        Log.e(this.profilePresenter.TAG, "", apiError);
        // A network-level failure shows a generic unreachable-network string, not the error's own
        // text.
        String message = Utils.getString(this.profilePresenter.context, R.string.common_networkNotReachable);
        if (this.profilePresenter.isViewAttached()) {
            this.profilePresenter.getView().showError(message);
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        // The server's own message is shown unchanged.
        String message = serverErrorResponse.getMessage();
        if (this.profilePresenter.isViewAttached()) {
            this.profilePresenter.getView().showError(message);
        }
    }
}
