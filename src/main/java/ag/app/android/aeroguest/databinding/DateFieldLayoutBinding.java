package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the day, month and year inputs of a date field, with their containers, spacers, checkmark
 * and error text. No root view is kept.
 */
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
   * Day, month and year are all EditText, and three containers are ConstraintLayout. Keep the day,
   * month, year order, because a swap compiles and binds the wrong input. yearSpace is an
   * AGDivider; the other two spacers are plain View.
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
}
