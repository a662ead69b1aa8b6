/*
 * Holds the loyalty activities screen's views: a ConstraintLayout root, a LinearLayout for
 * activities and a NavBar. There is no bind or inflate, so the caller supplies every view to the
 * constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoyaltyActivitiesFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activitiesLayout;

  @NonNull
  public final NavBar navBar;

  public LoyaltyActivitiesFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activitiesLayout, @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.activitiesLayout = activitiesLayout;
    this.navBar = navBar;
  }

}
