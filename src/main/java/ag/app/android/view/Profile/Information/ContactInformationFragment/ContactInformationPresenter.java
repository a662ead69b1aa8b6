/*
 * A presenter for ContactInformationView with no logic of its own. Its four public fields are
 * filled by injection, and the @Inject no-argument constructor lets the injector create it before
 * setting them.
 */
package ag.app.android.view.Profile.Information.ContactInformationFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

/**
 * Presenter for the contact information screen. DeleteAccountCallback reads its injected
 * fields directly.
 */
public final class ContactInformationPresenter extends BasePresenter<ContactInformationView> {
    @Inject
    public Context context;
    @Inject
    public V2UserApi userApi;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;

    /**
     * All fields are still null here and are usable only after field injection runs.
     */
    @Inject
    public ContactInformationPresenter() {
    }

}
