/*
 * Binds the stay-booking calendar dialog, whose root is a ConstraintLayout with seven required
 * children: the calendar, a done button, a left arrow image, two arrow containers, a month text
 * and a date-range text. inflate creates the tree and passes it to bind. bind finds each child by
 * id and throws naming the first one missing. No root is stored, so callers reach the layout only
 * through these children.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldavel.calendarview2.CalendarView2;

public final class BookAStayCalendarDialogBinding {
    public final CalendarView2 bookAStayCalendarView;
    public final AgButton calendarDoneButton;
    public final ImageView leftArrow;
    public final RelativeLayout leftArrowBtn;
    public final TextView monthView;
    public final RelativeLayout rightArrowBtn;
    public final TextView toFromDate;

    /**
     * The first argument is accepted but not kept in any field, so there is no getRoot. Callers
     * that need the root must keep the view they passed to bind.
     */
    public BookAStayCalendarDialogBinding(ConstraintLayout constraintLayout, CalendarView2 calendarView2, AgButton agButton, ImageView imageView, RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, TextView textView2) {
        this.bookAStayCalendarView = calendarView2;
        this.calendarDoneButton = agButton;
        this.leftArrow = imageView;
        this.leftArrowBtn = relativeLayout;
        this.monthView = textView;
        this.rightArrowBtn = relativeLayout2;
        this.toFromDate = textView2;
    }

  /**
   * Seven lookups run in field order, each setting id before the null check, so the exception
   * always names the earliest missing child.
   */
  @NonNull
  public static BookAStayCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_a_stay_calendar_view;
      CalendarView2 calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }
      id = R.id.calendar_done_button;
      AgButton agButton = ViewBindings.findChildViewById(rootView, id);
      if (agButton == null) {
        break missingId;
      }
      id = R.id.left_arrow;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.left_arrow_btn;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      // This layout id is written in camel case, monthView, unlike the snake-case ids around it;
      // renaming it in the layout alone breaks this lookup.
      id = R.id.monthView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.right_arrow_btn;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }
      id = R.id.to_from_date;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The root is still cast to ConstraintLayout
      // even though the constructor discards it, so a root of another type fails here.
      return new BookAStayCalendarDialogBinding((ConstraintLayout) rootView, calendarView2, agButton, imageView, relativeLayout, textView, relativeLayout2, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookAStayCalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.book_a_stay_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
