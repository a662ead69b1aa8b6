/*
 * Holds the views of an image-verification prompt: an image, a header, a description and a start
 * button. No bind or inflate is present, so the caller supplies each view, and getRoot returns the
 * root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageVerificationLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AgButton startVerifyBtn;

  @NonNull
  public final TextView startVerifyDescription;

  @NonNull
  public final TextView startVerifyHeader;

  /**
   * Stores the views without lookups or checks. startVerifyDescription and startVerifyHeader are
   * both TextView, so passing them in the wrong order would compile.
   */
  public ImageVerificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AgButton startVerifyBtn,
      @NonNull TextView startVerifyDescription, @NonNull TextView startVerifyHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.startVerifyBtn = startVerifyBtn;
    this.startVerifyDescription = startVerifyDescription;
    this.startVerifyHeader = startVerifyHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
