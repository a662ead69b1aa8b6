/*
 * Binds the check-in complete view: an ExtendedNumberPicker for arrival time, layouts for bookings
 * and notifications, and text views for the title, description and room-ready notices. Only bind
 * is offered, so the view tree must already exist. bind searches nine children in a fixed order
 * and returns a binding once all have been found. Otherwise it throws a NullPointerException that
 * names the first missing resource.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.ExtendedNumberPicker;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the checkin complete layout. */
public final class CheckInCompleteBinding {
  /**
   * The fields are final and set once in the constructor, so a binding always refers to the views
   * found when it was made.
   */
  @NonNull public final ExtendedNumberPicker arrivalTimePicker;

  @NonNull public final TextView descriptionText;

  @NonNull public final ConstraintLayout myBookingsLayout;

  @NonNull public final TextView myBookingsText;

  @NonNull public final LinearLayout notificationsLayout;

  @NonNull public final TextView notificationsText;

  @NonNull public final TextView roomReadyDisclaimer;

  @NonNull public final TextView roomReadyInformDescription;

  @NonNull public final TextView titleText;

  public CheckInCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedNumberPicker arrivalTimePicker, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout myBookingsLayout, @NonNull TextView myBookingsText,
      @NonNull LinearLayout notificationsLayout, @NonNull TextView notificationsText,
      @NonNull TextView roomReadyDisclaimer, @NonNull TextView roomReadyInformDescription,
      @NonNull TextView titleText) {
    this.arrivalTimePicker = arrivalTimePicker;
    this.descriptionText = descriptionText;
    this.myBookingsLayout = myBookingsLayout;
    this.myBookingsText = myBookingsText;
    this.notificationsLayout = notificationsLayout;
    this.notificationsText = notificationsText;
    this.roomReadyDisclaimer = roomReadyDisclaimer;
    this.roomReadyInformDescription = roomReadyInformDescription;
    this.titleText = titleText;
  }

  @NonNull
  public static CheckInCompleteBinding bind(@NonNull View rootView) {
    // id holds the resource under search at each step. Because the break happens before the next
    // assignment, the throw below always reports the view that failed.
    int id;
    missingId: {
      // The picker is searched first, so when it is missing nothing else is checked and its id is
      // the one reported.
      id = R.id.arrival_time_picker;
      ExtendedNumberPicker arrivalTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimePicker == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.my_bookings_layout;
      ConstraintLayout myBookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsLayout == null) {
        break missingId;
      }
      id = R.id.my_bookings_text;
      TextView myBookingsText = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsText == null) {
        break missingId;
      }
      id = R.id.notifications_layout;
      LinearLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }
      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }
      id = R.id.room_ready_disclaimer;
      TextView roomReadyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (roomReadyDisclaimer == null) {
        break missingId;
      }
      id = R.id.room_ready_inform_description;
      TextView roomReadyInformDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomReadyInformDescription == null) {
        break missingId;
      }
      // title_text is the last lookup, so reaching the return means all nine children were found.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new CheckInCompleteBinding((ConstraintLayout) rootView, arrivalTimePicker, descriptionText, myBookingsLayout, myBookingsText, notificationsLayout, notificationsText, roomReadyDisclaimer, roomReadyInformDescription, titleText);
    }
    // getResourceName gives the package:type/entry form of id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
