package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for one room row in hotel info. It holds an image, the room number, room count,
 * capacity, and breakfast and cancellation details.
 */
public final class HotelInfoRoomItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Breakfast and cancellation each have a label view and a separate availability view.
   */
  @NonNull
  public final TextView hotelInfoRoomItemBreakfast;

  @NonNull
  public final TextView hotelInfoRoomItemBreakfastAvailable;

  @NonNull
  public final TextView hotelInfoRoomItemCancellation;

  @NonNull
  public final TextView hotelInfoRoomItemCancellationAvailable;

  @NonNull
  public final TextView hotelInfoRoomItemCapacity;

  @NonNull
  public final ImageView hotelInfoRoomItemImage;

  @NonNull
  public final TextView hotelInfoRoomItemRoomNumber;

  @NonNull
  public final TextView hotelInfoRoomItemRoomcount;

  /**
   * hotelInfoRoomItemView is held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout hotelInfoRoomItemView;

  /**
   * Most parameters are TextViews, so a swapped argument compiles but binds the wrong view.
   */
  public HotelInfoRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hotelInfoRoomItemBreakfast,
      @NonNull TextView hotelInfoRoomItemBreakfastAvailable,
      @NonNull TextView hotelInfoRoomItemCancellation,
      @NonNull TextView hotelInfoRoomItemCancellationAvailable,
      @NonNull TextView hotelInfoRoomItemCapacity, @NonNull ImageView hotelInfoRoomItemImage,
      @NonNull CardView cardView,
      @NonNull TextView hotelInfoRoomItemRoomNumber, @NonNull TextView hotelInfoRoomItemRoomcount,
      @NonNull ConstraintLayout hotelInfoRoomItemView) {
    this.rootView = rootView;
    this.hotelInfoRoomItemBreakfast = hotelInfoRoomItemBreakfast;
    this.hotelInfoRoomItemBreakfastAvailable = hotelInfoRoomItemBreakfastAvailable;
    this.hotelInfoRoomItemCancellation = hotelInfoRoomItemCancellation;
    this.hotelInfoRoomItemCancellationAvailable = hotelInfoRoomItemCancellationAvailable;
    this.hotelInfoRoomItemCapacity = hotelInfoRoomItemCapacity;
    this.hotelInfoRoomItemImage = hotelInfoRoomItemImage;
    this.hotelInfoRoomItemRoomNumber = hotelInfoRoomItemRoomNumber;
    this.hotelInfoRoomItemRoomcount = hotelInfoRoomItemRoomcount;
    this.hotelInfoRoomItemView = hotelInfoRoomItemView;
  }
}
