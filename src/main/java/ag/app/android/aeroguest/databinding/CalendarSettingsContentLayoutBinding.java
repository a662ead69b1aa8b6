/*
 * Gives typed access to the calendar settings content under a ConstraintLayout root: a
 * RecyclerView of calendars, a confirm button, a switch with its label, and several text and
 * spacer views. inflate creates the tree from calendar_settings_content_layout and passes it to
 * bind, so validation lives in one place. bind looks up seven children in a fixed order. It either
 * returns a binding holding all of them or throws a NullPointerException for the first one not
 * found.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the calendar settings fragment. */
public final class CalendarSettingsContentLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView calendarsRecyclerview;

  @NonNull public final AgButton confirmButton;

  @NonNull public final TextView descriptionText;

  @NonNull public final SwitchCompat enableFutureTripsSwitch;

  @NonNull public final TextView enableFutureTripsText;

  @NonNull public final View fillerView;

  @NonNull public final TextView futureTripsTitle;

  public CalendarSettingsContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarsRecyclerview, @NonNull AgButton confirmButton,
      @NonNull TextView descriptionText, @NonNull SwitchCompat enableFutureTripsSwitch,
      @NonNull TextView enableFutureTripsText, @NonNull View fillerView,
      @NonNull TextView futureTripsTitle) {
    this.rootView = rootView;
    this.calendarsRecyclerview = calendarsRecyclerview;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.enableFutureTripsSwitch = enableFutureTripsSwitch;
    this.enableFutureTripsText = enableFutureTripsText;
    this.fillerView = fillerView;
    this.futureTripsTitle = futureTripsTitle;
  }

  @NonNull
  public static CalendarSettingsContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the view that was
    // not found. For example, if enable_future_trips_switch is absent, the three earlier lookups
    // succeed and the message names that switch.
    missingId: {
      id = R.id.calendars_recyclerview;
      RecyclerView calendarsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (calendarsRecyclerview == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      AgButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.enable_future_trips_switch;
      SwitchCompat enableFutureTripsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableFutureTripsSwitch == null) {
        break missingId;
      }
      id = R.id.enable_future_trips_text;
      TextView enableFutureTripsText = ViewBindings.findChildViewById(rootView, id);
      if (enableFutureTripsText == null) {
        break missingId;
      }
      id = R.id.filler_view;
      View fillerView = ViewBindings.findChildViewById(rootView, id);
      if (fillerView == null) {
        break missingId;
      }
      id = R.id.future_trips_title;
      TextView futureTripsTitle = ViewBindings.findChildViewById(rootView, id);
      if (futureTripsTitle == null) {
        break missingId;
      }

      return new CalendarSettingsContentLayoutBinding((ConstraintLayout) rootView, calendarsRecyclerview, confirmButton, descriptionText, enableFutureTripsSwitch, enableFutureTripsText, fillerView, futureTripsTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarSettingsContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false means parent only provides layout params. Attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.calendar_settings_content_layout, parent, false);
    // This calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
