/*
 * Binds a ConstraintLayout holding two TextViews, a floor number and a room amount. bind finds
 * both by id and throws a NullPointerException naming the first absent one; getRoot returns the
 * cast root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FilterFloorTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final TextView roomAmount;

  public FilterFloorTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView floorNumber, @NonNull TextView roomAmount) {
    this.rootView = rootView;
    this.floorNumber = floorNumber;
    this.roomAmount = roomAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for the message: with both children missing, the error names floor_number
   * because it is checked first. The root is cast to ConstraintLayout only after both lookups
   * succeed.
   */
  @NonNull
  public static FilterFloorTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floor_number;
      TextView floorNumber = ViewBindings.findChildViewById(rootView, id);
      if (floorNumber == null) {
        break missingId;
      }
      id = R.id.room_amount;
      TextView roomAmount = ViewBindings.findChildViewById(rootView, id);
      if (roomAmount == null) {
        break missingId;
      }

      return new FilterFloorTextBinding((ConstraintLayout) rootView, floorNumber, roomAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
