package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

public interface FinishAccountView extends View, Error, Loading {

    void showConfirmPhoneNumber();

    void confirmationCodeSent();

    void confirmationNotSent();

    void codeConfirmed();

    void confirmationFailed();

    /**
     * Shows a policy's text; title is "POLICY" or "TERMSANDCONDITIONS".
     */
    void showFragment(String key, String error);
}
