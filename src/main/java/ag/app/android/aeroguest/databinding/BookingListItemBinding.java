/*
 * Gives typed access to one booking list row: a LinearLayout root with a reservation layout, a
 * location image and a long-form check-in date text. inflate builds R.layout.booking_list_item,
 * optionally attaches it, and calls bind. bind checks four ids in order, card_view first, and
 * throws naming the first one missing. getRoot returns the row's root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.ReservationLayout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class BookingListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ReservationLayout bookingLayout;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView longCheckInDate;

  public BookingListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ReservationLayout bookingLayout, @NonNull ImageView locationImage,
      @NonNull TextView longCheckInDate) {
    this.rootView = rootView;
    this.bookingLayout = bookingLayout;
    this.locationImage = locationImage;
    this.longCheckInDate = longCheckInDate;
  }

  /**
   * The id variable always holds the current lookup, so a null result breaks out and the exception
   * names that id. With several missing views, only the first in this order is reported.
   */
  @NonNull
  public static BookingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.booking_layout;
      ReservationLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }
      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }
      id = R.id.long_check_in_date;
      TextView longCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (longCheckInDate == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout. Another type throws a
      // ClassCastException.
      return new BookingListItemBinding((LinearLayout) rootView, cardView, bookingLayout, locationImage, longCheckInDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent provides layout params. A true attachToParent calls addView
    // and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
