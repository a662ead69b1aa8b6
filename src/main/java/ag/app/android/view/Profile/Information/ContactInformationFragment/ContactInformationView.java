package ag.app.android.view.Profile.Information.ContactInformationFragment;

import ag.app.android.mvp.View;

/**
 * DeleteAccountCallback calls logOut after clearing the stored token and user.
 */
public interface ContactInformationView extends View, ag.app.android.view.GenericInterfaces.Error {
    void logOut();
}
