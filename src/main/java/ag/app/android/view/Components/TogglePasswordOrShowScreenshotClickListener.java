/*
 * Handles clicks for two targets chosen by classId. With 0 the target is a PasswordField, whose
 * masked or plain mode is flipped through its public binding and passwordIsShowing. With any other
 * id it is a CreateSupportTicketFragment, whose add-screenshot area is swapped for the screenshot
 * preview, filled from the image stored under SUPPORT_IMAGE. Both fields are fixed at
 * construction, and the cast happens on each click.
 */
package ag.app.android.view.Components;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivityView;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;

import android.text.InputType;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

public final class TogglePasswordOrShowScreenshotClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId picks the handler. 0 is the password show/hide toggle; any other value shows
        // the stored screenshot in a CreateSupportTicketFragment.
        switch (classId) {
            case 0:
                PasswordField field = (PasswordField) this.target;
                // This is the same flip as the PasswordField's own image listener, so
                // passwordIsShowing and the input type stay in step whichever of the two runs.
                if (!field.passwordIsShowing) {
                    field.binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                    field.binding.showPasswordImage.setImageDrawable(Utils.getDrawable(field.getContext(), R.drawable.ic_password_eye_selected));
                    field.passwordIsShowing = true;
                } else {
                    field.binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    field.binding.showPasswordImage.setImageDrawable(Utils.getDrawable(field.getContext(), R.drawable.ic_password_eye_non_selected));
                    field.passwordIsShowing = false;
                }
                field.binding.passwordEditText.setSelection(field.binding.passwordEditText.getText().length());
                return;
            default:
                CreateSupportTicketFragment fragment = (CreateSupportTicketFragment) this.target;
                ((ConstraintLayout) fragment.binding.addScreenshotLayout.root).setVisibility(View.GONE);
                fragment.binding.screenshotLayout.setVisibility(View.VISIBLE);
                try {
                    BaseActivityView activity = (BaseActivityView) fragment.getActivity();
                    UserDb userDb = fragment.userDb;
                    Objects.requireNonNull(userDb);
                    String base64ImageData = null;
                    try {
                        // A failed read leaves the value null, which ends the click with the
                        // preview left empty.
                        base64ImageData = (String) userDb.db.getData("SUPPORT_IMAGE", String.class);
                    } catch (Exception ignored) {}
                    if (base64ImageData != null) {
                        ScreenShotItem screenShotItem = fragment.binding.screenShotItem;
                        UserDb imageUserDb = fragment.userDb;
                        Objects.requireNonNull(imageUserDb);
                        String supportImage = null;
                        try {
                            // The image is read a second time for decoding; the first read only
                            // checked that it was present.
                            supportImage = (String) imageUserDb.db.getData("SUPPORT_IMAGE", String.class);
                        } catch (Exception ignored) {}
                        screenShotItem.setImage(Utils.base64DecodeBitmap(supportImage));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * target must match the type cast for the given id, or onClick throws ClassCastException.
     */
    public TogglePasswordOrShowScreenshotClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
