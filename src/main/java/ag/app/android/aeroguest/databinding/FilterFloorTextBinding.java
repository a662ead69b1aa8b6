package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one floor filter row: the floor number text and the room count text.
 */
public final class FilterFloorTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final TextView roomAmount;

  /**
   * Both texts are TextView; floorNumber must come before roomAmount.
   */
  public FilterFloorTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView floorNumber, @NonNull TextView roomAmount) {
    this.rootView = rootView;
    this.floorNumber = floorNumber;
    this.roomAmount = roomAmount;
  }
}
