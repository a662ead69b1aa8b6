/*
 * Screen operations for login: button loading state, navigation to bookings, the unknown-user
 * case, phone field setup, and inherited error display.
 */
package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

public interface LoginView extends View, Error {

    void showLoginButtonLoading();
    void hideLoginButtonLoading();
    void goToAllBookings();
    void userDoesNotExist();

    void setupPhoneEdit(String phoneNumber);

}
