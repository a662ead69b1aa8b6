/*
 * Binds a date-entry layout made of three EditText fields for day, month and year, their
 * containers and spacers, a check mark, a caption and an error TextView. The static bind method
 * walks the required child ids in a fixed order, stops at the first one it cannot find and throws,
 * and otherwise passes all twelve views to the constructor. No root reference is kept, so the
 * caller must hold on to the View it passed to bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DateFieldLayoutBinding {
  @NonNull
  public final CheckMarkWithBubble checkmark;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final EditText day;

  @NonNull
  public final View daySpace;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText month;

  @NonNull
  public final ConstraintLayout monthContainer;

  @NonNull
  public final View monthSpace;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText year;

  @NonNull
  public final ConstraintLayout yearContainer;

  @NonNull
  public final AGDivider yearSpace;

  /**
   * Stores the twelve references as given; bind is the path that guarantees none of them is null.
   */
  public DateFieldLayoutBinding(@NonNull CheckMarkWithBubble checkmark,
      @NonNull ConstraintLayout dateContainer, @NonNull EditText day, @NonNull View daySpace,
      @NonNull TextView errorText, @NonNull EditText month,
      @NonNull ConstraintLayout monthContainer, @NonNull View monthSpace, @NonNull TextView text,
      @NonNull EditText year, @NonNull ConstraintLayout yearContainer,
      @NonNull AGDivider yearSpace) {
    this.checkmark = checkmark;
    this.dateContainer = dateContainer;
    this.day = day;
    this.daySpace = daySpace;
    this.errorText = errorText;
    this.month = month;
    this.monthContainer = monthContainer;
    this.monthSpace = monthSpace;
    this.text = text;
    this.year = year;
    this.yearContainer = yearContainer;
    this.yearSpace = yearSpace;
  }

  /**
   * Any View works as the argument because it is only searched, never cast. Each step writes the
   * id into id before its lookup, so when a lookup fails the break leaves id naming the missing
   * child; for example, if month is absent, control skips to the throw with id equal to
   * R.id.month.
   */
  @NonNull
  public static DateFieldLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one shared throw handle every missing view: a break jumps past the
    // return to the error path below.
    missingId: {
      id = R.id.checkmark;
      CheckMarkWithBubble checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }
      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }
      id = R.id.day;
      EditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }
      id = R.id.day_space;
      View daySpace = ViewBindings.findChildViewById(rootView, id);
      if (daySpace == null) {
        break missingId;
      }
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.month;
      EditText month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }
      id = R.id.month_container;
      ConstraintLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }
      id = R.id.month_space;
      View monthSpace = ViewBindings.findChildViewById(rootView, id);
      if (monthSpace == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.year;
      EditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }
      id = R.id.year_container;
      ConstraintLayout yearContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearContainer == null) {
        break missingId;
      }
      id = R.id.year_space;
      AGDivider yearSpace = ViewBindings.findChildViewById(rootView, id);
      if (yearSpace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new DateFieldLayoutBinding(checkmark, dateContainer, day, daySpace, errorText, month, monthContainer, monthSpace, text, year, yearContainer, yearSpace);
    }
    // getResourceName turns the int id into a readable name such as package:id/month, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
