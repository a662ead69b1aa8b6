/*
 * Results the presenter delivers: upload success, or an error message.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.mvp.View;

public interface VerificationView extends View, ag.app.android.view.GenericInterfaces.Error {
    void onImageUploaded();

    @Override
    void showError(String errorMessage);
}
