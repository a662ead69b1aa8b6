/*
 * Exposes just the NavBar of a constraint-layout screen, set once by the constructor and never
 * reassigned.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoyaltyTermsLayoutBinding {
  @NonNull
  public final NavBar navBar;

  public LoyaltyTermsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar navBar) {
    this.navBar = navBar;
  }

}
