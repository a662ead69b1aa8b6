package ag.app.android.view.Profile;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.HideKeyboardOrUploadPictureTask;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import javax.inject.Inject;

/**
 * Presenter of the profile tab: refreshes the stored user from the server (FetchUserCallback) and
 * uploads a new profile picture (HideKeyboardOrUploadPictureTask, then UploadPictureCallback).
 */
public final class ProfilePresenter extends BasePresenter<ProfileView> {
    @Inject public Context context;
    @Inject public V2UserApi v2UserApi;
    @Inject public Preferences preferences;
    @Inject public AGLogger logger;

    public final String TAG = ProfilePresenter.class.getSimpleName();

    public User user;

    @Inject public ProfilePresenter() {}

    /**
     * Shows the stored user at once, then asks the server for the current one.
     */
    public final void getUserInfo() {
        user = preferences.getCurrentUser();
        if (user == null)
            return;
        if (isViewAttached())
            getView().initView(user);
        v2UserApi.getUserById(user.getUserId()).enqueue(new FetchUserCallback(this));
    }

    /**
     * The first picked file becomes the new picture; the upload runs on the main thread's queue,
     * so the preview can be set on the view.
     */
    public final void uploadImage(File file) {
        if (user == null)
            user = preferences.getCurrentUser();
        new Handler(Looper.getMainLooper()).post(new HideKeyboardOrUploadPictureTask(this, file, 1));
    }
}
