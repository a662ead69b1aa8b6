package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the nav bar is exposed; no other view of this screen is reachable through the binding.
 */
public final class TermsOfServiceActivityBinding {
  @NonNull
  public final NavBar navBar;

  public TermsOfServiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar) {
    this.navBar = navBar;
  }

}
