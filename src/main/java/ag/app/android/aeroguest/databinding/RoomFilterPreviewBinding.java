package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * There is no rootView field, so callers reach the layout only through the two container views.
 */
public final class RoomFilterPreviewBinding {
  @NonNull
  public final ConstraintLayout adultChildrenView;

  @NonNull
  public final ConstraintLayout guestView;

  @NonNull
  public final TextView roomFilterAdultsCount;

  @NonNull
  public final TextView roomFilterAdultsText;

  @NonNull
  public final TextView roomFilterChildrenCount;

  @NonNull
  public final TextView roomFilterChildrenText;

  @NonNull
  public final TextView roomFilterGuestsCount;

  @NonNull
  public final TextView roomFilterGuestsText;

  @NonNull
  public final TextView roomFilterRoomsCount;

  @NonNull
  public final TextView roomFilterRoomsText;

  /**
   * Counts and labels come in pairs for adults, children, guests and rooms. All eight are
   * TextView, so swapping two arguments compiles but binds the wrong view.
   */
  public RoomFilterPreviewBinding(
      @NonNull ConstraintLayout adultChildrenView, @NonNull ConstraintLayout guestView,
      @NonNull TextView roomFilterAdultsCount, @NonNull TextView roomFilterAdultsText,
      @NonNull TextView roomFilterChildrenCount, @NonNull TextView roomFilterChildrenText,
      @NonNull TextView roomFilterGuestsCount, @NonNull TextView roomFilterGuestsText,
      @NonNull TextView roomFilterRoomsCount, @NonNull TextView roomFilterRoomsText) {
    this.adultChildrenView = adultChildrenView;
    this.guestView = guestView;
    this.roomFilterAdultsCount = roomFilterAdultsCount;
    this.roomFilterAdultsText = roomFilterAdultsText;
    this.roomFilterChildrenCount = roomFilterChildrenCount;
    this.roomFilterChildrenText = roomFilterChildrenText;
    this.roomFilterGuestsCount = roomFilterGuestsCount;
    this.roomFilterGuestsText = roomFilterGuestsText;
    this.roomFilterRoomsCount = roomFilterRoomsCount;
    this.roomFilterRoomsText = roomFilterRoomsText;
  }

}
