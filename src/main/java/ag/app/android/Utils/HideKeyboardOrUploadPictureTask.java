/*
 * Wraps a target object, an argument and a selector so either of two jobs can be posted as a
 * Runnable: dismissing the soft keyboard, or previewing a picture file in the profile view and
 * sending it to the server. Each run casts the public final fields to the types its branch
 * expects, so a mismatched pair fails with ClassCastException.
 */
package ag.app.android.Utils;

import ag.app.android.view.Profile.ProfilePresenter;
import ag.app.android.view.Profile.UploadPictureCallback;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.Objects;

public final class HideKeyboardOrUploadPictureTask implements Runnable {
    public final int classId;
    public final Object target;
    public final Object argument;

    public HideKeyboardOrUploadPictureTask(Object target, Object argument, int classId) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // classId picks the body: 0 hides the keyboard using target as the InputMethodManager and
        // argument as the View; any other value runs the profile picture update, with target as the
        // ProfilePresenter and argument as the File.
        switch (this.classId) {
            case 0:
                ((InputMethodManager) this.target).hideSoftInputFromWindow(((View) this.argument).getWindowToken(), 0);
                return;
            default:
                ProfilePresenter profilePresenter = (ProfilePresenter) this.target;
                File file = (File) this.argument;
                // A null presenter fails here, before the file is read or anything is shown.
                Objects.requireNonNull(profilePresenter);
                String imageFileToBase64 = Utils.imageFileToBase64(file);
                try {
                    Bitmap base64DecodeBitmap = Utils.base64DecodeBitmap(imageFileToBase64);
                    // A decode failure is only logged, and the upload below still runs with the
                    // same Base64 text.
                    if (profilePresenter.isViewAttached()) {
                        profilePresenter.getView().setImage(base64DecodeBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // enqueue returns at once, and the callback gets the presenter so it can act on
                // the server's reply.
                profilePresenter.v2UserApi.uploadProfilePicture(profilePresenter.user.getUserId(), imageFileToBase64).enqueue(new UploadPictureCallback(profilePresenter));
                return;
        }
    }
}
