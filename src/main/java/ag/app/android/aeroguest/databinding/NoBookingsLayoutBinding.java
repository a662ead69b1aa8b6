/*
 * Binds a layout with a linear layout root and four text views: no_trips_title, no_trips_text,
 * book_a_trip_text and grab_booking_text. inflate creates the tree unattached, adds it to the
 * parent if asked, and passes the root to bind. bind finds the four texts by ID and either builds
 * the binding or throws naming the first absent ID.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

  @NonNull
  public static NoBookingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking here skips the constructor; with book_a_trip_text present but grab_booking_text
    // absent, id holds grab_booking_text's ID when the error path runs.
    missingId: {
      id = R.id.book_a_trip_text;
      TextView bookATripText = ViewBindings.findChildViewById(rootView, id);
      if (bookATripText == null) {
        break missingId;
      }
      id = R.id.grab_booking_text;
      TextView grabBookingText = ViewBindings.findChildViewById(rootView, id);
      if (grabBookingText == null) {
        break missingId;
      }
      id = R.id.no_trips_text;
      TextView noTripsText = ViewBindings.findChildViewById(rootView, id);
      if (noTripsText == null) {
        break missingId;
      }
      id = R.id.no_trips_title;
      TextView noTripsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTripsTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; its type is not checked before this
      // cast.
      return new NoBookingsLayoutBinding((LinearLayout) rootView, bookATripText, grabBookingText, noTripsText, noTripsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root itself; with attachToParent true
    // and parent null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.no_bookings_layout, parent, false);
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
