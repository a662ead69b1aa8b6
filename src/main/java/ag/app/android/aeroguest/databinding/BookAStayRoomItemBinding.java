package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Typed view holder for one room entry. All fields are final and set once in the constructor,
 * which checks none of its arguments.
 */
public final class BookAStayRoomItemBinding {
  /**
   * The item's root view, kept apart from the child view fields.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View bookAStayItemBorder;

  @NonNull
  public final ImageView bookAStayItemImage;

  @NonNull
  public final TextView bookAStayRoomBreakfastAvailable;

  @NonNull
  public final TextView bookAStayRoomBreakfastIncluded;

  @NonNull
  public final TextView bookAStayRoomCancellation;

  @NonNull
  public final TextView bookAStayRoomCancellationAvailable;

  @NonNull
  public final TextView bookAStayRoomRateOther;

  @NonNull
  public final TextView bookAStayRoomText;

  @NonNull
  public final TextView chooseRoomPrice;

  public BookAStayRoomItemBinding(@NonNull CardView rootView, @NonNull View bookAStayItemBorder,
      @NonNull ImageView bookAStayItemImage,
      @NonNull TextView bookAStayRoomBreakfastAvailable,
      @NonNull TextView bookAStayRoomBreakfastIncluded,
      @NonNull TextView bookAStayRoomCancellation,
      @NonNull TextView bookAStayRoomCancellationAvailable,
      @NonNull TextView bookAStayRoomRateOther, @NonNull TextView bookAStayRoomText,
      @NonNull TextView chooseRoomPrice, @NonNull CardView cardView) {
    // Plain assignments only. Callers must pass non-null views, because @NonNull is not enforced
    // at runtime.
    this.rootView = rootView;
    this.bookAStayItemBorder = bookAStayItemBorder;
    this.bookAStayItemImage = bookAStayItemImage;
    this.bookAStayRoomBreakfastAvailable = bookAStayRoomBreakfastAvailable;
    this.bookAStayRoomBreakfastIncluded = bookAStayRoomBreakfastIncluded;
    this.bookAStayRoomCancellation = bookAStayRoomCancellation;
    this.bookAStayRoomCancellationAvailable = bookAStayRoomCancellationAvailable;
    this.bookAStayRoomRateOther = bookAStayRoomRateOther;
    this.bookAStayRoomText = bookAStayRoomText;
    this.chooseRoomPrice = chooseRoomPrice;
  }
}
