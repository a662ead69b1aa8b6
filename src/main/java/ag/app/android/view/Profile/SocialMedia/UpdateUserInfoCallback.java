/*
 * Applies a successful user update locally. The stored user captured before the request gets the
 * new names and email, is saved back to preferences, and the view receives a success message with
 * the account type. Failures are only logged and hide loading when a view is attached.
 */
package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class UpdateUserInfoCallback extends ApiCallback {

    public final SocialMediaLinkingPresenter presenter;

    public final User user;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String type;


    public UpdateUserInfoCallback(SocialMediaLinkingPresenter presenter, User user, String firstName, String lastName, String email, String type) {
        super();
        this.presenter = presenter;
        this.user = user;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.type = type;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        presenter.logger.logE("failed to updated user with info: " + serverErrorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        presenter.logger.logE("failed to updated user with info: " + apiError.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Both checks gate the local save: with no attached view or no stored user, preferences
        // keep the old names even though the server accepted the update.
        if (presenter.isViewAttached()) {
            if (user != null) {
                user.setFirstName(firstName);
                user.setLastName(lastName);
                // The email is set even when it is blank, because updateUserInfo only skips adding
                // it to the server's list in that case.
                user.setEmail(email);
                presenter.preferences.setCurrentUser(user);
                // type, Facebook or LinkedIn from the link callbacks, goes to the view alongside
                // the success text.
                presenter.getView().showSuccess(Utils.getString(presenter.context, R.string.profile_socialmedia_success), type);
            }
        }
    }
}
