/*
 * Binds a verification-complete screen under a ConstraintLayout root. It holds an AgButton, a
 * completion text and a LottieAnimationView. bind looks up button, complete_text and
 * lottie_done_view in that order. It returns a binding only when all three are found, and
 * otherwise throws a NullPointerException naming the first missing id. getRoot returns the root
 * passed to bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class VerificationCompleteLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final TextView completeText;

  /**
   * A LottieAnimationView from the Lottie library. Which animation it plays and when it starts are
   * left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieDoneView;

  public VerificationCompleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull TextView completeText,
      @NonNull LottieAnimationView lottieDoneView) {
    this.rootView = rootView;
    this.button = button;
    this.completeText = completeText;
    this.lottieDoneView = lottieDoneView;
  }

  @NonNull
  public static VerificationCompleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AgButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }
      id = R.id.lottie_done_view;
      LottieAnimationView lottieDoneView = ViewBindings.findChildViewById(rootView, id);
      if (lottieDoneView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // the three lookups succeed.
      return new VerificationCompleteLayoutBinding((ConstraintLayout) rootView, button, completeText, lottieDoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
