/*
 * Holds a constraint layout root with one AgButton and a FullScreenNavbar, the only two child
 * views this binding exposes; each is final and set once through the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MoneyOwedLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final FullScreenNavbar fullScreenNavbar;

  public MoneyOwedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton button,
      @NonNull FullScreenNavbar fullScreenNavbar) {
    this.rootView = rootView;
    this.button = button;
    this.fullScreenNavbar = fullScreenNavbar;
  }

}
