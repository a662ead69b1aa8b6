/*
 * Holds a root ConstraintLayout and three plain Views supplied by the caller. Their concrete
 * widget type is not checked, and nothing is looked up here.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PriceRatingLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dollarSign1;

  @NonNull
  public final View dollarSign2;

  @NonNull
  public final View dollarSign3;

  public PriceRatingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View dollarSign1,
      @NonNull View dollarSign2, @NonNull View dollarSign3) {
    this.rootView = rootView;
    this.dollarSign1 = dollarSign1;
    this.dollarSign2 = dollarSign2;
    this.dollarSign3 = dollarSign3;
  }
}
