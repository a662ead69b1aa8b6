package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.Model.User.SocialMedia.LinkAccountRequest;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

/**
 * Presenter for social account linking. The callbacks in this package read its fields directly.
 */
public final class SocialMediaLinkingPresenter extends BasePresenter<SocialMediaLinkingView> {
    @Inject
    public Context context;
    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;

    /**
     * Updates the current user's name with the linked account's info and adds the email
     * to the user if the user doesn't have it yet.
     */
    public static void updateUserInfo(SocialMediaLinkingPresenter presenter, String firstName, String lastName,
            String email, String type) {
        // The request starts from the stored user when there is one, then overrides only the first
        // and last name.
        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        User currentUser = presenter.preferences.getCurrentUser();
        if (currentUser != null) {
            updateUserRequest.setUser(currentUser);
        }
        updateUserRequest.setFirstName(firstName);
        updateUserRequest.setLastName(lastName);
        // The email check below runs as soon as the update is queued, without waiting for its
        // result, so both requests can be in flight at once.
        presenter.v2UserApi.updateUser(updateUserRequest)
                .enqueue(new UpdateUserInfoCallback(presenter, currentUser, firstName, lastName, email, type));
        if (!TextUtils.isBlank(email)) {
            User user = presenter.preferences.getCurrentUser();
            boolean alreadyAdded = false;
            if (!Utils.isCollectionEmpty(user.getEmails())) {
                for (Email existing : user.getEmails()) {
                    // The match is exact and case-sensitive, so an address that differs only in
                    // case is added again.
                    if (existing.getEmail().equals(email)) {
                        alreadyAdded = true;
                        break;
                    }
                }
            }
            if (!alreadyAdded) {
                presenter.v2UserApi.addEmail(new AddEmailRequest(email, user.getUserId()))
                        .enqueue(new AddLinkedEmailCallback());
            }
        }
    }

    @Inject
    public SocialMediaLinkingPresenter() {
    }

    /**
     * Links the signed-in Facebook account (its id) to the current user; on success the user's
     * own names and email are saved again through updateUserInfo.
     */
    public final void linkFacebookDone(String facebookId, String picture) {
        User user = preferences.getCurrentUser();
        v2UserApi.linkAccountWithFacebook(new LinkAccountRequest(user.getUserId(), facebookId, null))
                .enqueue(new FacebookLinkCallback(this, user.getFirstName(), user.getLastName(), user.getCurrentEmail()));
    }

    /**
     * Links the LinkedIn profile to the current user; on success its names and email are saved.
     */
    public final void linkLinkedInDone(LinkedInProfile profile) {
        User user = preferences.getCurrentUser();
        v2UserApi.linkAccountWithLinkedIn(new LinkAccountRequest(user.getUserId(), null, profile.getId()))
                .enqueue(new LinkedInLinkCallback(this, profile));
    }

}
