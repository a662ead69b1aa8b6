/*
 * Handles the result of linking a LinkedIn account. Either failure logs the message and, if a view
 * is attached, hides loading. Success passes the profile's names and email to updateUserInfo,
 * tagged LinkedIn.
 */
package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;

public final class LinkedInLinkCallback extends ApiCallback {

    public final SocialMediaLinkingPresenter presenter;

    public final LinkedInProfile profile;


    public LinkedInLinkCallback(SocialMediaLinkingPresenter presenter, LinkedInProfile profile) {
        super();
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        presenter.logger.logE("failed to link account with linkedIn: " + serverErrorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        presenter.logger.logE("failed to link account with linkedIn: " + apiError.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The profile is only read on success, so its names and email come from the object
        // captured at construction, whatever it holds by then.
        SocialMediaLinkingPresenter.updateUserInfo(presenter, profile.getFirstName(), profile.getLastName(),
                profile.getEmail(), "LinkedIn");
    }
}
