package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.mvp.View;

/**
 * View of the social account linking screen. providerType is "Facebook" or "LinkedIn".
 */
public interface SocialMediaLinkingView extends View {
    void showSuccess(String message, String providerType);

    void hideLoading();
}
