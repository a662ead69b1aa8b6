/*
 * Binds the room filter preview, which shows counts and labels for rooms, guests, adults and
 * children. `inflate` creates the tree unattached, optionally adds it to `parent`, then delegates
 * to `bind`. `bind` looks up nine children in a fixed order, and the first one missing stops it
 * with an exception carrying its resource name. There is no separate root field: the root itself
 * is stored as `adultChildrenView`.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoomFilterPreviewBinding {
  /**
   * Receives the root view from `bind`, so this field and the view returned by `inflate` are the
   * same `ConstraintLayout`.
   */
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
   * The first argument is the root; the other nine are children found by ID.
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

  @NonNull
  public static RoomFilterPreviewBinding bind(@NonNull View rootView) {
    // Records which ID is being searched so the exception can name it.
    int id;
    missingId: {
      // Lookup order is `guest_view`, then adults, children, guests and rooms count/text pairs;
      // the error message reports whichever of these fails first.
      id = R.id.guest_view;
      ConstraintLayout guestView = ViewBindings.findChildViewById(rootView, id);
      if (guestView == null) {
        break missingId;
      }
      id = R.id.room_filter_adults_count;
      TextView roomFilterAdultsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterAdultsCount == null) {
        break missingId;
      }
      id = R.id.room_filter_adults_text;
      TextView roomFilterAdultsText = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterAdultsText == null) {
        break missingId;
      }
      id = R.id.room_filter_children_count;
      TextView roomFilterChildrenCount = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterChildrenCount == null) {
        break missingId;
      }
      id = R.id.room_filter_children_text;
      TextView roomFilterChildrenText = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterChildrenText == null) {
        break missingId;
      }
      id = R.id.room_filter_guests_count;
      TextView roomFilterGuestsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterGuestsCount == null) {
        break missingId;
      }
      id = R.id.room_filter_guests_text;
      TextView roomFilterGuestsText = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterGuestsText == null) {
        break missingId;
      }
      id = R.id.room_filter_rooms_count;
      TextView roomFilterRoomsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterRoomsCount == null) {
        break missingId;
      }
      id = R.id.room_filter_rooms_text;
      TextView roomFilterRoomsText = ViewBindings.findChildViewById(rootView, id);
      if (roomFilterRoomsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `ConstraintLayout`; that root fills
      // `adultChildrenView`.
      return new RoomFilterPreviewBinding((ConstraintLayout) rootView, guestView, roomFilterAdultsCount, roomFilterAdultsText, roomFilterChildrenCount, roomFilterChildrenText, roomFilterGuestsCount, roomFilterGuestsText, roomFilterRoomsCount, roomFilterRoomsText);
    }
    // Reached only through a break, so `id` holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomFilterPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachment off so that `bind` sees the standalone tree; attachment, if asked
    // for, is done explicitly below.
    View root = inflater.inflate(R.layout.room_filter_preview, parent, false);
    // `parent` must not be null when `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
