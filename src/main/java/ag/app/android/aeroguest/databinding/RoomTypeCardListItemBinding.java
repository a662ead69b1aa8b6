/*
 * Holds a `LinearLayout` root and the room type card inside it; there is no factory method, so
 * callers must pass both views to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.RoomTypeCard;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RoomTypeCardListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoomTypeCard roomTypeCard;

  public RoomTypeCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoomTypeCard roomTypeCard) {
    this.rootView = rootView;
    this.roomTypeCard = roomTypeCard;
  }
}
