package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes only the NavBar, held under the name appBar.
 */
public final class YourDetailsActivityBinding {
  @NonNull
  public final NavBar appBar;

  public YourDetailsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar appBar) {
    this.appBar = appBar;
  }

}
