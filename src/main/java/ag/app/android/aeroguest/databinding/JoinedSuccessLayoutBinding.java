/*
 * Holds the views of a joined-success screen: a continue button, an image, an inner
 * ConstraintLayout and welcome text. There is no bind, inflate or getRoot, so the caller passes in
 * every view and reads the root through the public rootView field.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class JoinedSuccessLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton continueButton;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final ConstraintLayout imageTopLevel;

  @NonNull
  public final TextView welcomeText;

  /**
   * Stores the views without lookups. rootView and imageTopLevel share the type ConstraintLayout,
   * so swapping them would still compile.
   */
  public JoinedSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton continueButton, @NonNull ImageView hotelImage,
      @NonNull ConstraintLayout imageTopLevel, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.hotelImage = hotelImage;
    this.imageTopLevel = imageTopLevel;
    this.welcomeText = welcomeText;
  }

}
