/*
 * Gives typed access to one room entry in the book-a-stay flow, whose root is a CardView
 * containing an item border, an item image and several text views for the room, its price,
 * breakfast, cancellation and other rate lines. inflate builds R.layout.book_a_stay_room_item,
 * attaches it to parent only when asked, and hands the root to bind. bind resolves each child by
 * id in a fixed order and constructs the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class BookAStayRoomItemBinding {
  /**
   * Public, unlike the private root of the fragment binding, so callers can reach the root card
   * directly as well as through the fields.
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

  /**
   * Copies each view reference into its field without any checks. Only bind guarantees that the
   * references are non-null.
   */
  public BookAStayRoomItemBinding(@NonNull CardView rootView, @NonNull View bookAStayItemBorder,
      @NonNull ImageView bookAStayItemImage,
      @NonNull TextView bookAStayRoomBreakfastAvailable,
      @NonNull TextView bookAStayRoomBreakfastIncluded,
      @NonNull TextView bookAStayRoomCancellation,
      @NonNull TextView bookAStayRoomCancellationAvailable,
      @NonNull TextView bookAStayRoomRateOther, @NonNull TextView bookAStayRoomText,
      @NonNull TextView chooseRoomPrice, @NonNull CardView cardView) {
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

  /**
   * Can wrap an already inflated view, for example one a list adapter created earlier, as long as
   * it contains every required id. The id variable always holds the lookup in progress, so a break
   * reports exactly that id.
   */
  @NonNull
  public static BookAStayRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup follows the same pattern: set id, search the subtree, and break on null.
      // Adding a new view means adding a block with this shape so that its failure is reported
      // correctly.
      id = R.id.book_a_stay_item_border;
      View bookAStayItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayItemBorder == null) {
        break missingId;
      }
      id = R.id.book_a_stay_item_image;
      ImageView bookAStayItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayItemImage == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_breakfast_available;
      TextView bookAStayRoomBreakfastAvailable = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomBreakfastAvailable == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_breakfast_included;
      TextView bookAStayRoomBreakfastIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomBreakfastIncluded == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_cancellation;
      TextView bookAStayRoomCancellation = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomCancellation == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_cancellation_available;
      TextView bookAStayRoomCancellationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomCancellationAvailable == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_rate_other;
      TextView bookAStayRoomRateOther = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomRateOther == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_text;
      TextView bookAStayRoomText = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomText == null) {
        break missingId;
      }
      id = R.id.choose_room_price;
      TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomPrice == null) {
        break missingId;
      }
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView. Binding a view with any other root type
      // throws a ClassCastException.
      return new BookAStayRoomItemBinding((CardView) rootView, bookAStayItemBorder, bookAStayItemImage, bookAStayRoomBreakfastAvailable, bookAStayRoomBreakfastIncluded, bookAStayRoomCancellation, bookAStayRoomCancellationAvailable, bookAStayRoomRateOther, bookAStayRoomText, chooseRoomPrice, cardView);
    }
    // Reached only after a break. The resource name of the last assigned id is appended to a fixed
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookAStayRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets parent provide layout params without attaching. When
    // attachToParent is true, the view is added explicitly, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.book_a_stay_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
