/*
 * Wraps one row of the calendar list under a ConstraintLayout root: a colour dot image, a name
 * text, a check mark image and an inner ConstraintLayout. inflate builds the row from
 * calendar_settings_item and delegates to bind. bind requires all four children and throws on the
 * first missing one.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the calendar settings fragment item. */
public final class CalendarSettingsItemBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView calendarColorDot;

  @NonNull public final TextView calendarText;

  @NonNull public final ImageView checkMark;

  /**
   * A nested ConstraintLayout found by id below the root, so it is never the root view itself.
   */
  @NonNull public final ConstraintLayout itemTopView;

  public CalendarSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarColorDot, @NonNull TextView calendarText,
      @NonNull ImageView checkMark, @NonNull ConstraintLayout itemTopView) {
    this.rootView = rootView;
    this.calendarColorDot = calendarColorDot;
    this.calendarText = calendarText;
    this.checkMark = checkMark;
    this.itemTopView = itemTopView;
  }

  @NonNull
  public static CalendarSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared. The first null one ends the block and
    // leaves its id for the error message below.
    missingId: {
      id = R.id.calendar_color_dot;
      ImageView calendarColorDot = ViewBindings.findChildViewById(rootView, id);
      if (calendarColorDot == null) {
        break missingId;
      }
      id = R.id.calendar_text;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }
      id = R.id.item_top_view;
      ConstraintLayout itemTopView = ViewBindings.findChildViewById(rootView, id);
      if (itemTopView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new CalendarSettingsItemBinding((ConstraintLayout) rootView, calendarColorDot, calendarText, checkMark, itemTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached so that bind gets the row's own root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.calendar_settings_item, parent, false);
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
