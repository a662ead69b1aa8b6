/*
 * Shows a full-height bottom-sheet calendar for picking a date range and reports the result
 * through IDateFilterSheetFragment. newInstance does not put the dates in the arguments bundle; it
 * writes them to UserDb under "FromDate" and "ToDate". onCreateView reads them back when arguments
 * are present and preselects them as a range. Listeners on the calendar keep the month label,
 * prompt text, left arrow and Done button in step with what the user taps. Cancelling or dragging
 * the sheet to hidden calls onSlideDown, while Done calls onDoneClicked with the selected dates
 * and then dismisses.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayCalendarDialogBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.AgButton;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seldavel.calendarview2.CalendarDay;
import com.seldavel.calendarview2.CalendarView2;
import com.seldavel.calendarview2.DayViewDecorator;
import com.seldavel.calendarview2.DayViewFacade;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DateFilterSheetFragment extends BaseSheetFragment
{
    /**
     * Overwritten in onCreateView from the application component, so the value used there does not
     * depend on injection having run.
     */
    @Inject
    public FontProvider fontProvider;

    /**
     * Also overwritten in onCreateView from the application component before the stored dates are
     * read.
     */
    @Inject
    public UserDb userDb;

    /**
     * Must be set before the sheet can be cancelled or hidden, since those paths call it without a
     * null check; only the Done handler checks for null.
     */
    public IDateFilterSheetFragment iDateFilterSheetFragment;

    /**
     * Filled with the display size in onCreateView and read again by the dialog's show listener
     * for the peek height.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public BookAStayCalendarDialogBinding binding;

    /**
     * The dates travel through UserDb rather than the bundle, so creating an instance overwrites
     * whatever "FromDate" and "ToDate" held before.
     */
    public static DateFilterSheetFragment newInstance(UserDb userDb, Date fromDate, Date toDate)
    {
        Bundle args = new Bundle();

        userDb.storeDate("FromDate", fromDate);
        userDb.storeDate("ToDate", toDate);

        DateFilterSheetFragment fragment = new DateFilterSheetFragment();
        // The bundle is empty but non-null, and that is what makes onCreateView read the stored
        // dates back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so getDialog() returns the window whose animation style is
        // set here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);

        // A back press or outside tap notifies the listener the same way a drag-down does.
        iDateFilterSheetFragment.onSlideDown();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);
        // Lets dismiss() slide the sheet down instead of removing it at once.
        dialog.setDismissWithAnimation(true);

        dialog.setOnShowListener(dialogInterface ->
        {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

            // The peek height equals the full display height, so even the collapsed state shows
            // the whole sheet; for a 2000-pixel screen the peek is 2000 pixels.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels);
            // Opens the sheet fully expanded rather than at the peek position.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
            {
                @Override
                public void onStateChanged(View bottomSheet, int newState)
                {
                    // Dragging the sheet fully down counts as closing, so the listener is told and
                    // the fragment's dialog is dismissed.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    {
                        iDateFilterSheetFragment.onSlideDown();
                        dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset)
                {
                }
            });
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.book_a_stay_calendar_dialog, container, false);

        // Every view of the layout must be present; the first missing one is reported by its id
        int missingId = R.id.book_a_stay_calendar_view;
        CalendarView2 calendarView = ViewBindings.findChildViewById(view, R.id.book_a_stay_calendar_view);
        if (calendarView != null)
        {
            missingId = R.id.calendar_done_button;
            AgButton doneButton = ViewBindings.findChildViewById(view, R.id.calendar_done_button);
            if (doneButton != null)
            {
                missingId = R.id.calendar_drag;
                // The drag handle, nav bar and right arrow are required to exist, but the binding
                // constructor below does not take them.
                if (ViewBindings.findChildViewById(view, R.id.calendar_drag) != null)
                {
                    missingId = R.id.left_arrow;
                    ImageView leftArrow = ViewBindings.findChildViewById(view, R.id.left_arrow);
                    if (leftArrow != null)
                    {
                        missingId = R.id.left_arrow_btn;
                        RelativeLayout leftArrowButton = ViewBindings.findChildViewById(view, R.id.left_arrow_btn);
                        if (leftArrowButton != null)
                        {
                            missingId = R.id.monthView;
                            TextView monthView = ViewBindings.findChildViewById(view, R.id.monthView);
                            if (monthView != null)
                            {
                                missingId = R.id.nav_bar;
                                if (ViewBindings.findChildViewById(view, R.id.nav_bar) != null)
                                {
                                    missingId = R.id.right_arrow;
                                    if (ViewBindings.findChildViewById(view, R.id.right_arrow) != null)
                                    {
                                        missingId = R.id.right_arrow_btn;
                                        RelativeLayout rightArrowButton = ViewBindings.findChildViewById(view, R.id.right_arrow_btn);
                                        if (rightArrowButton != null)
                                        {
                                            missingId = R.id.to_from_date;
                                            TextView toFromDate = ViewBindings.findChildViewById(view, R.id.to_from_date);
                                            if (toFromDate != null)
                                            {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root must be of that type; zero marks
                                                // that every view was found.
                                                binding = new BookAStayCalendarDialogBinding((ConstraintLayout) view, calendarView, doneButton, leftArrow, leftArrowButton, monthView, rightArrowButton, toFromDate);
                                                missingId = 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (missingId != 0)
        {
            // The message carries the full resource name of the first missing id, for example
            // "package:id/monthView".
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // Assumes the hosting activity's application is an AeroGuestApplication; any other type
        // fails with a ClassCastException.
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        fontProvider = application.component.fontProvider.get();
        userDb = application.component.userDbProvider.get();

        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        // Forces the root to the full display height in pixels, matching the peek height used when
        // the sheet is shown.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // The selected dates are reported only if a listener is set, but the sheet is dismissed
        // either way.
        binding.calendarDoneButton.setOnClickListener(view1 ->
        {
            if (iDateFilterSheetFragment != null)
            {
                iDateFilterSheetFragment.onDoneClicked(binding.bookAStayCalendarView.getSelectedDates());
            }

            dismiss();
        });

        binding.leftArrowBtn.setOnClickListener(v -> binding.bookAStayCalendarView.goToPrevious());
        binding.rightArrowBtn.setOnClickListener(v -> binding.bookAStayCalendarView.goToNext());

        Bundle extras = getArguments();

        Date fromDate = null;
        Date toDate = null;

        // Stored dates are read only when arguments exist, which newInstance always provides.
        if (extras != null)
        {
            fromDate = userDb.getDate("FromDate");
            toDate = userDb.getDate("ToDate");
        }

        fontProvider.setFont(binding.toFromDate, "Poppins-Bold");
        fontProvider.setFont(binding.monthView, "Poppins-Bold");

        binding.bookAStayCalendarView.setTopbarVisible(false);
        binding.bookAStayCalendarView.setAllowClickDaysOutsideCurrentMonth(false);
        binding.bookAStayCalendarView.setCurrentDate(new Date());
        // Today becomes the minimum date, which the decorator, the left-arrow check and the month
        // listener all compare against.
        binding.bookAStayCalendarView.state().edit().setMinimumDate(CalendarDay.from(new Date())).commit();
        binding.bookAStayCalendarView.setTileHeightDp(45);
        binding.bookAStayCalendarView.setTileWidthDp(45);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            binding.bookAStayCalendarView.setWeekDayTextAppearance(R.style.CalendarWeekdayAppearance);
            binding.bookAStayCalendarView.setDateTextAppearance(R.style.CalendarDateAppearance);
        }

        binding.bookAStayCalendarView.setSelectionMode(3);

        binding.bookAStayCalendarView.addDecorators(new DayViewDecorator()
        {
            @Override
            public boolean shouldDecorate(CalendarDay day)
            {
                // Matches only the minimum date by day, month and year, so just today gets the
                // grey circle background.
                return day.getDay() == binding.bookAStayCalendarView.getMinimumDate().getDay() &&
                        day.getMonth() == binding.bookAStayCalendarView.getMinimumDate().getMonth() &&
                        day.getYear() == binding.bookAStayCalendarView.getMinimumDate().getYear();
            }

            @Override
            public void decorate(DayViewFacade view)
            {
                view.setBackgroundDrawable(Utils.getDrawable(DateFilterSheetFragment.this.getContext(), R.drawable.ag_grey_circle));
            }
        });

        // getMonth() is zero-based here, which is the range setMonthText expects, with 0 meaning
        // January.
        setMonthText(binding.bookAStayCalendarView.getCurrentDate().getMonth(), Integer.toString(binding.bookAStayCalendarView.getCurrentDate().getYear()));
        String topText;
        // Kept in a local so the date listener can restore this prompt when a date is deselected.
        topText = Utils.getString(getContext(), R.string.bookAStay_selectSomeDate, getString(R.string.registrationCard_arrival)).toLowerCase();

        setTopText(topText);

        // When the shown month equals the minimum date's month, the left arrow starts grey and
        // disabled.
        if (binding.bookAStayCalendarView.getCurrentDate().getMonth() == binding.bookAStayCalendarView.getMinimumDate().getMonth())
        {
            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
            binding.leftArrow.setEnabled(false);
        }

        // Done starts disabled with zero or one selected date and is enabled only by the range
        // listener below.
        if (binding.bookAStayCalendarView.getSelectedDates().size() <= 1)
        {
            binding.calendarDoneButton.setEnabled(false);
        }

        // Runs on every month change, including those caused by the arrow buttons and by
        // setCurrentDate in the date listener.
        binding.bookAStayCalendarView.setOnMonthChangedListener(date ->
        {
            setMonthText(date.getMonth(), Integer.toString(date.getYear()));

            // The arrow is switched back to the normal drawable and enabled as soon as the shown
            // month differs from the minimum month.
            if (binding.bookAStayCalendarView.getCurrentDate().getMonth() == binding.bookAStayCalendarView.getMinimumDate().getMonth())
            {
                binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
                binding.leftArrow.setEnabled(false);
            }
            else
            {
                binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_sheet_arrow_left));
                binding.leftArrow.setEnabled(true);
            }
        });

        // Each tap shows the tapped date in the prompt, disables Done until a full range is
        // chosen, and moves the view to that date's month.
        binding.bookAStayCalendarView.setOnDateChangedListener((date, selected) ->
        {
            // Formats as day and short month, for example "05 Mar"; the "%s" format returns that
            // string unchanged.
            String stringDate = String.format("%s", DateUtils.formatDate(date.getDate(), "dd MMM"));

            setTopText(Utils.getString(getContext(), R.string.bookAStay_toDateSelectedSelectFromDate, stringDate, getString(R.string.bookings_checkOut)));

            if (!selected)
            {
                // On deselection, the prompt built at the top replaces the one just set.
                setTopText(topText);
            }

            binding.calendarDoneButton.setEnabled(false);

            binding.bookAStayCalendarView.setCurrentDate(date);
        });

        // Re-enables Done after any completed range, undoing the disable done by each single-date
        // tap.
        binding.bookAStayCalendarView.setOnRangeSelectedListener(widget -> binding.calendarDoneButton.setEnabled(true));

        // Preselection happens only when both dates were stored; a single stored date leaves the
        // calendar empty.
        if (fromDate != null && toDate != null)
        {
            CalendarDay from = CalendarDay.from(fromDate);
            CalendarDay to = CalendarDay.from(toDate);

            // Clears any existing selection so that only the stored range remains selected.
            binding.bookAStayCalendarView.clearSelection();

            if (from != null && to != null)
            {
                // The earlier day is always passed first; for a stored range of 10 then 4 of the
                // same month, the call becomes (4, 10).
                if (from.isAfter(to))
                {
                    binding.bookAStayCalendarView.dispatchOnRangeSelected(to, from);
                }
                else
                {
                    binding.bookAStayCalendarView.dispatchOnRangeSelected(from, to);
                }
            }
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Tags the support context with the Date feature name each time the sheet comes back to
        // the foreground.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Date.name());
    }

    /**
     * Expects a zero-based month from 0 to 11; any other value leaves the label unchanged.
     */
    public void setMonthText(int month, String year)
    {
        switch (month)
        {
            case 0:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_january_year, year));
                break;
            case 1:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_february_year, year));
                break;
            case 2:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_march_year, year));
                break;
            case 3:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_april_year, year));
                break;
            case 4:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_may_year, year));
                break;
            case 5:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_june_year, year));
                break;
            case 6:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_july_year, year));
                break;
            case 7:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_august_year, year));
                break;
            case 8:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_september_year, year));
                break;
            case 9:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_october_year, year));
                break;
            case 10:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_november_year, year));
                break;
            case 11:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_december_year, year));
                break;
        }
    }

    /**
     * Used for both the initial prompt and the prompt that echoes the tapped date.
     */
    public void setTopText(String text)
    {
        binding.toFromDate.setText(text);
    }

    /**
     * onDoneClicked receives the calendar's selected dates when Done is pressed; onSlideDown is
     * called on cancel or when the sheet is hidden by dragging.
     */
    public interface IDateFilterSheetFragment
    {
        void onDoneClicked(List<CalendarDay> selectedDates);

        void onSlideDown();
    }
}
