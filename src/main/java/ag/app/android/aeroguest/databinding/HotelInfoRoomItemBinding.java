/*
 * Binds the hotel_info_room_item layout: a ConstraintLayout root for one room, with an image, a
 * room number, a room count, a capacity text, paired texts for breakfast and cancellation, and an
 * inner ConstraintLayout. inflate builds the tree and calls bind, which looks up ten children by
 * id in a fixed order, including a required CardView with id card_view. bind stops at the first
 * one missing and throws a NullPointerException with its resource name. When all are found, they
 * go to the constructor together with the cast root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HotelInfoRoomItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Breakfast and cancellation each come as a pair: a base field and an Available field, which are
   * two separate TextViews with distinct ids.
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
   * An inner ConstraintLayout found by id among the root's descendants, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout hotelInfoRoomItemView;

  /**
   * Arguments are stored as passed, with no null or type checks; bind is the path that guarantees
   * each one was found in the tree.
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelInfoRoomItemBinding bind(@NonNull View rootView) {
    // After a break, id is the first missing view; for example, if only
    // hotel_info_room_item_capacity is absent, the four earlier lookups succeed and the message
    // names capacity.
    int id;
    missingId: {
      id = R.id.hotel_info_room_item_breakfast;
      TextView hotelInfoRoomItemBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemBreakfast == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_breakfast_available;
      TextView hotelInfoRoomItemBreakfastAvailable = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemBreakfastAvailable == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_cancellation;
      TextView hotelInfoRoomItemCancellation = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemCancellation == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_cancellation_available;
      TextView hotelInfoRoomItemCancellationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemCancellationAvailable == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_capacity;
      TextView hotelInfoRoomItemCapacity = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemCapacity == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_image;
      ImageView hotelInfoRoomItemImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemImage == null) {
        break missingId;
      }
      // card_view is required as well: a tree without a CardView under this id fails here, before
      // the room number and count are searched.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_room_number;
      TextView hotelInfoRoomItemRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemRoomNumber == null) {
        break missingId;
      }
      id = R.id.hotel_info_room_item_roomcount;
      TextView hotelInfoRoomItemRoomcount = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemRoomcount == null) {
        break missingId;
      }
      // This is the last lookup, so it is named in the error only when all nine earlier views
      // exist.
      id = R.id.hotel_info_room_item_view;
      ConstraintLayout hotelInfoRoomItemView = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoRoomItemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for any other root
      // type.
      return new HotelInfoRoomItemBinding((ConstraintLayout) rootView, hotelInfoRoomItemBreakfast, hotelInfoRoomItemBreakfastAvailable, hotelInfoRoomItemCancellation, hotelInfoRoomItemCancellationAvailable, hotelInfoRoomItemCapacity, hotelInfoRoomItemImage, cardView, hotelInfoRoomItemRoomNumber, hotelInfoRoomItemRoomcount, hotelInfoRoomItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelInfoRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root itself; attaching follows only on request by
    // calling addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.hotel_info_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
