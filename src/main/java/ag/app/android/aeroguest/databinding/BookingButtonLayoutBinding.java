package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Typed references to the booking button views. Fields are final and assigned only in the
 * constructor. This binding keeps no separate root field.
 */
public final class BookingButtonLayoutBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AgButton fullButton;

  @NonNull
  public final AgButton primaryButton;

  @NonNull
  public final AgButton secondaryButton;

  @NonNull
  public final ConstraintLayout twoPartButtonLayout;

  public BookingButtonLayoutBinding(@NonNull LinearLayout buttonLayout, @NonNull AgButton fullButton,
      @NonNull AgButton primaryButton, @NonNull AgButton secondaryButton,
      @NonNull ConstraintLayout twoPartButtonLayout) {
    this.buttonLayout = buttonLayout;
    this.fullButton = fullButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.twoPartButtonLayout = twoPartButtonLayout;
  }
}
