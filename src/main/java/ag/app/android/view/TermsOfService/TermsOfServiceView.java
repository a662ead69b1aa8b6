package ag.app.android.view.TermsOfService;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

public interface TermsOfServiceView extends View, Error {

    /**
     * Shows a policy's text; title is "POLICY" or "TERMSANDCONDITIONS".
     */
    void showFragment(String message, String title);

    void finishFlow();
}
