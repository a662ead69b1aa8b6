package ag.app.android.aeroguest.databinding;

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

  @NonNull public final ConstraintLayout itemTopView;

  /**
   * rootView and itemTopView are both ConstraintLayout, and calendarColorDot and checkMark are
   * both ImageView. A swap in either pair compiles, so keep the parameter order.
   */
  public CalendarSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarColorDot, @NonNull TextView calendarText,
      @NonNull ImageView checkMark, @NonNull ConstraintLayout itemTopView) {
    this.rootView = rootView;
    this.calendarColorDot = calendarColorDot;
    this.calendarText = calendarText;
    this.checkMark = checkMark;
    this.itemTopView = itemTopView;
  }

}
