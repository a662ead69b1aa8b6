package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

public interface CreateUserView extends View, Error, Loading {

    /**
     * The new account is created and logged in.
     */
    void userLoggedIn();

    /**
     * The new account could not be logged in; the guest logs in by hand.
     */
    void showLoginScreen();
}
