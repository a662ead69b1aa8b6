package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the activity's NavBar and a FrameLayout, stored as given. Nothing is inflated here, and
 * nothing is added to the frame.
 */
public final class InteractPassportActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NavBar navBar;

  public InteractPassportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.navBar = navBar;
  }

}
