package ag.app.android.Utils;

import ag.app.android.view.Profile.ProfilePresenter;
import ag.app.android.view.Profile.ProfilePresenter$2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.Objects;

public final class Utils$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public Utils$$ExternalSyntheticLambda0(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        // $r8$classId picks the body: 0 hides the keyboard using f$0 as the InputMethodManager and
        // f$1 as the View; any other value runs the profile picture update, with f$0 as the
        // ProfilePresenter and f$1 as the File.
        switch (this.$r8$classId) {
            case 0:
                ((InputMethodManager) this.f$0).hideSoftInputFromWindow(((View) this.f$1).getWindowToken(), 0);
                return;
            default:
                ProfilePresenter profilePresenter = (ProfilePresenter) this.f$0;
                File file = (File) this.f$1;
                Objects.requireNonNull(profilePresenter);
                String imageFileToBase64 = Utils.imageFileToBase64(file);
                // A failed preview decode is only printed, so the upload below still runs.
                try {
                    Bitmap base64DecodeBitmap = Utils.base64DecodeBitmap(imageFileToBase64);
                    // The image is set only while a view is attached.
                    if (profilePresenter.isViewAttached()) {
                        profilePresenter.getView().setImage(base64DecodeBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same base64 string used for the preview is sent to the server.
                profilePresenter.v2UserApi.uploadProfilePicture(profilePresenter.user.getUserId(), imageFileToBase64).enqueue(new ProfilePresenter$2(profilePresenter));
                return;
        }
    }
}
