package ag.app.android.view.Profile.Information.ContactInformationFragment;

import java.util.HashMap;

/**
 * Map with one entry, "DidConfirmDeleteAccount" mapped to 1.
 */
class ContactInformationPresenter$1 extends HashMap<String, Integer> {

    public final ContactInformationPresenter presenter;


    public ContactInformationPresenter$1(ContactInformationPresenter presenter) {
        super();
        this.presenter = presenter;
        put("DidConfirmDeleteAccount", 1);
    }
}
