/*
 * A map that starts with one entry, DidConfirmDeleteAccount mapped to 1, and keeps the given
 * presenter in a public field.
 */
package ag.app.android.view.Profile.Information.ContactInformationFragment;

import java.util.HashMap;

class ConfirmDeleteAccountMetric extends HashMap<String, Integer> {

    public final ContactInformationPresenter presenter;


    public ConfirmDeleteAccountMetric(ContactInformationPresenter presenter) {
        super();
        this.presenter = presenter;
        put("DidConfirmDeleteAccount", 1);
    }
}
