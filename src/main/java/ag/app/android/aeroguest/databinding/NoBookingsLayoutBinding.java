package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Empty-bookings layout under a LinearLayout root: a title, a body text, and two texts named for
 * booking a trip and grabbing a booking.
 */
public final class NoBookingsLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookATripText;

  @NonNull
  public final TextView grabBookingText;

  @NonNull
  public final TextView noTripsText;

  @NonNull
  public final TextView noTripsTitle;

  public NoBookingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookATripText, @NonNull TextView grabBookingText,
      @NonNull TextView noTripsText, @NonNull TextView noTripsTitle) {
    this.rootView = rootView;
    this.bookATripText = bookATripText;
    this.grabBookingText = grabBookingText;
    this.noTripsText = noTripsText;
    this.noTripsTitle = noTripsTitle;
  }

}
