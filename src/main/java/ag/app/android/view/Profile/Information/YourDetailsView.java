/*
 * Declares the profile details screen that UpdateUserPresenter drives, adding success and error
 * display, section navigation, saving and closing, and the invalid-date dialog shown when
 * validation fails.
 */
package ag.app.android.view.Profile.Information;

import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Success;

public interface YourDetailsView extends View, Success, ag.app.android.view.GenericInterfaces.Error {
    String PRESSING_CHANGE_PASSWORD_BUTTON = "PressingChangePasswordButton";

    void showPersonalInformationFragment();
    void showContactFragment();
    void showAddressFragment();
    void saveUser(User user);
    void showChangePassword();
    void startConfirmationCodeProcess();
    void callOnBackPressed();
    void showInvalidDateDialog();
}
