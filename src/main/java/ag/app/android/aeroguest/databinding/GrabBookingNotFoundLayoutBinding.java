package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the screen shown when a booking is not found. It has a title, a description, an
 * add-booking button and skip text.
 */
public final class GrabBookingNotFoundLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton addBookingToTripsButton;

  @NonNull
  public final TextView bookingNotFoundDescription;

  @NonNull
  public final TextView bookingNotFoundTitle;

  @NonNull
  public final TextView skipText;

  /**
   * Three of the parameters are TextViews, so their order must match the call site.
   */
  public GrabBookingNotFoundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AgButton addBookingToTripsButton, @NonNull TextView bookingNotFoundDescription,
      @NonNull TextView bookingNotFoundTitle, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.addBookingToTripsButton = addBookingToTripsButton;
    this.bookingNotFoundDescription = bookingNotFoundDescription;
    this.bookingNotFoundTitle = bookingNotFoundTitle;
    this.skipText = skipText;
  }
}
