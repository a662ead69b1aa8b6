/*
 * Binds the grab_booking_not_found_layout: a LinearLayout root with a title, a description, an
 * AgButton for adding a booking to trips, and a skip text. inflate creates the tree and passes it
 * to bind, which finds the four children by id in a fixed order. The first id not found stops the
 * search and its resource name goes into a NullPointerException; otherwise the root and children
 * are wrapped in a new binding.
 */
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

  public GrabBookingNotFoundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AgButton addBookingToTripsButton, @NonNull TextView bookingNotFoundDescription,
      @NonNull TextView bookingNotFoundTitle, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.addBookingToTripsButton = addBookingToTripsButton;
    this.bookingNotFoundDescription = bookingNotFoundDescription;
    this.bookingNotFoundTitle = bookingNotFoundTitle;
    this.skipText = skipText;
  }

  @NonNull
  public static GrabBookingNotFoundLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the missing one, for example
    // R.id.booking_not_found_title when the button and description were found but the title was
    // not.
    int id;
    missingId: {
      id = R.id.add_booking_to_trips_button;
      // The generic lookup result is cast to AgButton at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      AgButton addBookingToTripsButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookingToTripsButton == null) {
        break missingId;
      }
      id = R.id.booking_not_found_description;
      TextView bookingNotFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookingNotFoundDescription == null) {
        break missingId;
      }
      id = R.id.booking_not_found_title;
      TextView bookingNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingNotFoundTitle == null) {
        break missingId;
      }
      id = R.id.skip_text;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new GrabBookingNotFoundLayoutBinding((LinearLayout) rootView, addBookingToTripsButton, bookingNotFoundDescription, bookingNotFoundTitle, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabBookingNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false yields the layout root itself; it is attached afterward only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grab_booking_not_found_layout, parent, false);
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
