package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.seldavel.calendarview2.CalendarView2;

/** A view binding for the Calendar dialog fragment layout. */
public final class CalendarDialogFragmentBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar selectDateNavbar;

  @NonNull public final TextView toFromDate;

  @NonNull public final RelativeLayout leftArrowBtn;

  @NonNull public final ImageView leftArrow;

  @NonNull public final TextView monthView;

  @NonNull public final RelativeLayout rightArrowBtn;

  @NonNull public final CalendarView2 bookAStayCalendarView;

  @NonNull public final AgButton calendarDoneButton;

  public CalendarDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull NavBar selectDateNavbar, @NonNull TextView toFromDate, @NonNull RelativeLayout leftArrowBtn, @NonNull ImageView leftArrow, @NonNull TextView monthView, @NonNull RelativeLayout rightArrowBtn, @NonNull CalendarView2 bookAStayCalendarView, @NonNull AgButton calendarDoneButton) {
    this.rootView = rootView;
    this.selectDateNavbar = selectDateNavbar;
    this.toFromDate = toFromDate;
    this.leftArrowBtn = leftArrowBtn;
    this.leftArrow = leftArrow;
    this.monthView = monthView;
    this.rightArrowBtn = rightArrowBtn;
    this.bookAStayCalendarView = bookAStayCalendarView;
    this.calendarDoneButton = calendarDoneButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_date_navbar;
      NavBar selectDateNavbar = ViewBindings.findChildViewById(rootView, id);
      if (selectDateNavbar == null) {
        break missingId;
      }
      id = R.id.to_from_date;
      TextView toFromDate = ViewBindings.findChildViewById(rootView, id);
      if (toFromDate == null) {
        break missingId;
      }
      id = R.id.left_arrow_btn;
      RelativeLayout leftArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowBtn == null) {
        break missingId;
      }
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }
      id = R.id.month_view;
      TextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }
      id = R.id.right_arrow_btn;
      RelativeLayout rightArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBtn == null) {
        break missingId;
      }
      id = R.id.book_a_stay_calendar_view;
      CalendarView2 bookAStayCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayCalendarView == null) {
        break missingId;
      }
      id = R.id.calendar_done_button;
      AgButton calendarDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarDoneButton == null) {
        break missingId;
      }

      return new CalendarDialogFragmentBinding((LinearLayout) rootView, selectDateNavbar, toFromDate, leftArrowBtn, leftArrow, monthView, rightArrowBtn, bookAStayCalendarView, calendarDoneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
