package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the toggle button layout, bound by AGToggleButton itself. */
public final class ToggleButtonBinding {
  @NonNull public final ImageView chooseRoomFilterActivationIndicator;

  @NonNull public final CardView chooseRoomFilterCardView;

  @NonNull public final ConstraintLayout filterIndicatorLayout;

  public ToggleButtonBinding(@NonNull ImageView chooseRoomFilterActivationIndicator,
      @NonNull CardView chooseRoomFilterCardView, @NonNull ConstraintLayout filterIndicatorLayout) {
    this.chooseRoomFilterActivationIndicator = chooseRoomFilterActivationIndicator;
    this.chooseRoomFilterCardView = chooseRoomFilterCardView;
    this.filterIndicatorLayout = filterIndicatorLayout;
  }
}
