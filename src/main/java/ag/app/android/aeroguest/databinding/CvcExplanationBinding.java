/*
 * Keeps a reference to a single AgButton from a layout rooted at a ConstraintLayout; the button is
 * its only field.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CvcExplanationBinding {
  @NonNull
  public final AgButton gotItButton;

  public CvcExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton gotItButton) {
    this.gotItButton = gotItButton;
  }
}
