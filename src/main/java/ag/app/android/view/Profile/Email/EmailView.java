package ag.app.android.view.Profile.Email;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.GenericInterfaces.Success;

/**
 * View of the e-mail screen: EmailPresenter reports adds, primary changes and deletes to it.
 */
public interface EmailView extends View, Loading, Success, Error {
    void emailDeleted(String email);
}
