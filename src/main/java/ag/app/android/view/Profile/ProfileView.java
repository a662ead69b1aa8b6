package ag.app.android.view.Profile;

import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import android.graphics.Bitmap;

/**
 * View of the profile tab: FetchUserCallback shows a fetched user, the picture upload shows the
 * chosen image and its errors.
 */
public interface ProfileView extends View, Error {
    void initView(User user);

    void setImage(Bitmap bitmap);
}
