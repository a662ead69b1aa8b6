package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The Facebook and LinkedIn buttons of the linking screen, each with its logo and a loader shown while linking.
 */
public final class SocialMediaOptionsLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout facebookButton;

  @NonNull
  public final ProgressBar facebookButtonLoader;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final ConstraintLayout linkedInButton;

  @NonNull
  public final ProgressBar linkedInButtonLoader;

  @NonNull
  public final ImageView linkedInLogo;

  public SocialMediaOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout facebookButton, @NonNull ProgressBar facebookButtonLoader, @NonNull ImageView facebookLogo, @NonNull ConstraintLayout linkedInButton, @NonNull ProgressBar linkedInButtonLoader, @NonNull ImageView linkedInLogo) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.facebookButtonLoader = facebookButtonLoader;
    this.facebookLogo = facebookLogo;
    this.linkedInButton = linkedInButton;
    this.linkedInButtonLoader = linkedInButtonLoader;
    this.linkedInLogo = linkedInLogo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facebook_button;
      ConstraintLayout facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }
      id = R.id.facebook_button_loader;
      ProgressBar facebookButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (facebookButtonLoader == null) {
        break missingId;
      }
      id = R.id.facebook_logo;
      ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }
      id = R.id.linked_in_button;
      ConstraintLayout linkedInButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedInButton == null) {
        break missingId;
      }
      id = R.id.linked_in_button_loader;
      ProgressBar linkedInButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (linkedInButtonLoader == null) {
        break missingId;
      }
      id = R.id.linked_in_logo;
      ImageView linkedInLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkedInLogo == null) {
        break missingId;
      }

      return new SocialMediaOptionsLayoutBinding((LinearLayout) rootView, facebookButton, facebookButtonLoader, facebookLogo, linkedInButton, linkedInButtonLoader, linkedInLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
