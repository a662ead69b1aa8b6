package ag.app.android.aeroguest.databinding;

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
     * Position decides the same-typed views. The first RelativeLayout is the left arrow button and
     * the second the right one. The first TextView is the month label and the second the date
     * range. The left arrow image sits between them.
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
}
