/*
 * A map that starts with one entry, DidTapDeleteAccount mapped to 1, and keeps the given presenter
 * in a public field.
 */
package ag.app.android.view.Profile.Information.ContactInformationFragment;

import java.util.HashMap;

class TapDeleteAccountMetric extends HashMap<String, Integer> {

    public final ContactInformationPresenter presenter;


    public TapDeleteAccountMetric(ContactInformationPresenter presenter) {
        super();
        this.presenter = presenter;
        put("DidTapDeleteAccount", 1);
    }
}
