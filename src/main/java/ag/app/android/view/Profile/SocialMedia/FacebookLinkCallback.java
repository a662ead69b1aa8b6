/*
 * Handles the result of linking a Facebook account. Either failure logs the message and, if a view
 * is still attached, hides loading. Success passes the names and email captured at request time to
 * updateUserInfo, tagged Facebook.
 */
package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class FacebookLinkCallback extends ApiCallback {

    public final SocialMediaLinkingPresenter presenter;

    public final String firstName;
    public final String lastName;
    public final String email;


    /**
     * linkFacebookDone passes the current user's own names and email, not data read from Facebook,
     * so success saves those same values again.
     */
    public FacebookLinkCallback(SocialMediaLinkingPresenter presenter, String firstName, String lastName, String email) {
        super();
        this.presenter = presenter;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        presenter.logger.logE("failed to link account with facebook: " + serverErrorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        presenter.logger.logE("failed to link account with facebook: " + apiError.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A detached view is not checked here; updateUserInfo still sends its requests.
        SocialMediaLinkingPresenter.updateUserInfo(presenter, firstName, lastName, email, "Facebook");
    }
}
