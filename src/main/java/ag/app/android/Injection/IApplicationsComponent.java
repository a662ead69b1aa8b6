package ag.app.android.Injection;

import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.UserManagement.LogIn.LoginPresenter;

/**
 * The application's object graph: what the screens ask of it by hand or have injected.
 */
public interface IApplicationsComponent {
    Preferences preferences();

    OneSignalManager oneSignalManager();

    PhoneNumberController phoneNumberController();

    LoginPresenter loginPresenter();

    void inject(BaseActivity activity);
}
