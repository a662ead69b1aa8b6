package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class DetermineGrabItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton addBookingNumber;

  @NonNull
  public final TextView bookingNumberText;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final TextView notMyBooking;

  @NonNull
  public final TextView titleText;

  public DetermineGrabItemBinding(@NonNull LinearLayout rootView, @NonNull AgButton addBookingNumber,
      @NonNull TextView bookingNumberText, @NonNull TextView datesText,
      @NonNull TextView notMyBooking, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addBookingNumber = addBookingNumber;
    this.bookingNumberText = bookingNumberText;
    this.datesText = datesText;
    this.notMyBooking = notMyBooking;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetermineGrabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_booking_number;
      AgButton addBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (addBookingNumber == null) {
        break missingId;
      }
      id = R.id.booking_number_text;
      TextView bookingNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumberText == null) {
        break missingId;
      }
      id = R.id.dates_text;
      TextView datesText = ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }
      id = R.id.not_my_booking;
      TextView notMyBooking = ViewBindings.findChildViewById(rootView, id);
      if (notMyBooking == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DetermineGrabItemBinding((LinearLayout) rootView, addBookingNumber, bookingNumberText, datesText, notMyBooking, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetermineGrabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.determine_grab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
