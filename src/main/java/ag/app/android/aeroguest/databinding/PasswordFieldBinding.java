package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.MaterialEditText;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Views of the password field: the input, the show/hide eye, and the view that blocks a disabled
 * field. PasswordField looks them up itself; the root is not kept.
 */
public final class PasswordFieldBinding {
  @NonNull
  public final View blockingView;

  @NonNull
  public final MaterialEditText passwordEditText;

  @NonNull
  public final ImageView showPasswordImage;

  public PasswordFieldBinding(@NonNull View blockingView, @NonNull MaterialEditText passwordEditText,
      @NonNull ImageView showPasswordImage) {
    this.blockingView = blockingView;
    this.passwordEditText = passwordEditText;
    this.showPasswordImage = showPasswordImage;
  }
}
