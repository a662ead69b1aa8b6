package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * The sign-up screen as SignUpPresenter sees it: the phone number to verify and the steps of its
 * confirmation by SMS code.
 */
public interface PhoneNumberView extends View, Error, Loading {

    String getPhoneNumber();

    /**
     * The number is registered for verification: the confirmation code is asked for.
     */
    void showCreateUserActivity();

    void phoneNumberUnavailable();

    void confirmationCodeSent();

    void confirmationNotSent();

    void codeConfirmed();

    void confirmationFailed();
}
