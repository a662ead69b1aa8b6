package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.ReservationLayout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Typed references to a booking list item. Fields are final and set only in the constructor, which
 * performs no null checks on what it receives.
 */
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
}
