/*
 * Shows a full-height bottom-sheet calendar where a guest picks one day for either an arrival or a
 * departure, and hands that day back to the parent fragment. newInstance stores the date context,
 * the titles and a color in the arguments. onCreateView reads them back, takes the font provider
 * and user store from the application component, and wires the month arrows, the calendar
 * listeners and the done button. The stored arrival date decides both the preselected day and the
 * earliest allowed day, and the left arrow is greyed out while the shown month matches that
 * earliest day's month. Tapping done passes the selected day and the context to the parent and
 * dismisses the sheet.
 */
package ag.app.android.view.Grab.SelectDateFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CalendarDialogFragmentBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seldavel.calendarview2.CalendarDay;
import com.seldavel.calendarview2.CalendarView2;
import com.seldavel.calendarview2.DayViewDecorator;
import com.seldavel.calendarview2.DayViewFacade;
import com.seldavel.calendarview2.OnDateSelectedListener;
import com.seldavel.calendarview2.OnMonthChangedListener;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Must be shown as a child of a fragment that implements DateSelectListener and is a
 * GrabDetermineBookingFragment, because the parent is cast to both types.
 */
public class SelectDateFragment extends BaseSheetFragment {

    /**
     * Assigned in onCreateView. Every listener and helper below reads views through it, so none of
     * them may run before the view exists.
     */
    public CalendarDialogFragmentBinding binding;
    /**
     * Although these two fields are marked for injection, both are filled directly from the
     * application's component in onCreateView.
     */
    @Inject
    public FontProvider fontProvider;

    @Inject
    public UserDb userDb;

    /**
     * Filled by getMetrics in onCreateView and used only for the display height.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * The parent fragment, cast when the view is created. It is null when the fragment has no
     * parent.
     */
    public DateSelectListener iDateSelectListener;

    public interface DateSelectListener {
    }

    /**
     * Creates a new fragment for the given date context, titles and hotel color.
     */
    public static SelectDateFragment newInstance(String context, String title, String subTitle, String hotelColor) {
        // The four strings go into the arguments under fixed keys that onCreateView and the done
        // button read back. A null title or context simply skips the step that uses it.
        SelectDateFragment selectDateFragment = new SelectDateFragment();
        Bundle args = new Bundle();
        args.putString("DateContextKey", context);
        args.putString("TitleKey", title);
        args.putString("SubTitleKey", subTitle);
        args.putString("HotelColorKey", hotelColor);
        selectDateFragment.setArguments(args);
        return selectDateFragment;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // This runs after onCreateDialog, so getDialog() already returns the bottom-sheet dialog
        // whose window receives the animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(
                requireContext(), R.style.AppBottomSheetDialogTheme);
        dialog.setDismissWithAnimation(true);
        // Once the dialog is shown, it hands itself to setupDialogElements.
        dialog.setOnShowListener((DialogInterface.OnShowListener) this::setupDialogElements);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CalendarDialogFragmentBinding.inflate(inflater, container, false);
        // Casting a null parent yields null. A parent that does not implement DateSelectListener
        // throws ClassCastException here.
        iDateSelectListener = (DateSelectListener) getParentFragment();

        // The activity's application must be an AeroGuestApplication. Its component supplies both
        // dependencies.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity()
                .getApplication())
                .component;
        fontProvider = component.fontProvider.get();
        userDb = component.userDbProvider.get();

        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The root is as tall as the display in pixels; for example, a 2000-pixel-tall screen
        // gives a 2000-pixel root.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        fontProvider.setFont(binding.toFromDate, "Poppins-Bold");
        fontProvider.setFont(binding.monthView, "Poppins-Bold");
        fontProvider.setFont(binding.calendarDoneButton, "Poppins-Bold");

        binding.selectDateNavbar.hideLeftActionIcon();


        // Each title is set only when arguments exist and hold a non-null value for its key.
        // Otherwise the navbar is left unchanged.
        if ((getArguments() != null ? getArguments().getString("TitleKey") : null) != null) {
            binding.selectDateNavbar.setActivityTitleHeader(getArguments() != null ? getArguments().getString("TitleKey") : null);
        }
        if ((getArguments() != null ? getArguments().getString("SubTitleKey") : null) != null) {
            binding.selectDateNavbar.setActivityTitleBody(getArguments() != null ? getArguments().getString("SubTitleKey") : null);
        }

        // Moves the shown month back by one. January (0) wraps to December (11) of the previous
        // year, for example month 0 of year Y becomes month 11 of year Y-1. The day is kept and
        // the time is fixed at 12:30.
        binding.leftArrowBtn.setOnClickListener(view -> {
            GregorianCalendar gregorianCalendar = new GregorianCalendar(
                    binding.bookAStayCalendarView.getCurrentDate().month == 0
                            ? binding.bookAStayCalendarView.getCurrentDate().year - 1 : binding.bookAStayCalendarView.getCurrentDate().year,
                    binding.bookAStayCalendarView.getCurrentDate().month == 0
                            ? 11 : binding.bookAStayCalendarView.getCurrentDate().month - 1,
                    binding.bookAStayCalendarView.getCurrentDate().day, 12, 30);
            binding.bookAStayCalendarView.setCurrentDate(gregorianCalendar);

            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_sheet_arrow_left));
            binding.leftArrow.setEnabled(true);
        });

        // Mirrors the left arrow in the other direction: December (11) wraps to January (0) of the
        // next year, so month 11 of year Y becomes month 0 of year Y+1.
        binding.rightArrowBtn.setOnClickListener(view -> {
            GregorianCalendar gregorianCalendar = new GregorianCalendar(
                    binding.bookAStayCalendarView.getCurrentDate().month == 11
                            ? binding.bookAStayCalendarView.getCurrentDate().year + 1 : binding.bookAStayCalendarView.getCurrentDate().year,
                    binding.bookAStayCalendarView.getCurrentDate().month == 11
                            ? 0 : binding.bookAStayCalendarView.getCurrentDate().month + 1,
                    binding.bookAStayCalendarView.getCurrentDate().day, 12, 30);
            binding.bookAStayCalendarView.setCurrentDate(gregorianCalendar);
            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_sheet_arrow_left));
            binding.leftArrow.setEnabled(true);
        });

        // Hands the selected day and the date context to the parent, which must be a
        // GrabDetermineBookingFragment, then closes the sheet.
        binding.calendarDoneButton.setOnClickListener(view -> {
            ((GrabDetermineBookingFragment)iDateSelectListener).onDoneClicked(binding.bookAStayCalendarView.getSelectedDate(), getArguments() != null ? getArguments().getString("DateContextKey") : null);
            dismiss();
        });

        // Done stays disabled until a day is preselected below or the user taps one.
        binding.calendarDoneButton.setEnabled(false);
        binding.calendarDoneButton.setButtonText(Utils.getString(getContext(), R.string.grab_selectDate));

        binding.bookAStayCalendarView.setTopbarVisible(false);
        binding.bookAStayCalendarView.setAllowClickDaysOutsideCurrentMonth(false);


        // Any exception while reading the stored arrival or editing the calendar state is printed
        // and swallowed, so the rest of the view setup still runs.
        try {
            // The arrival comes from the user store, not from the arguments. The arguments check
            // only decides whether it is read at all.
            Date arrivalDate = getArguments() != null ? userDb.getDate("ArrivalDateKey") : null;

            String context = getArguments() != null ? getArguments().getString("DateContextKey") : null;

            // The calendar starts on today's month before any preselection.
            binding.bookAStayCalendarView.setCurrentDate(new Date());

            // A stored arrival with a context other than Arrival or Departure matches neither
            // branch. The minimum date and the done button are then left untouched.
            if (arrivalDate != null && context != null) {
                // For an arrival, the stored arrival is preselected, nothing before today is
                // allowed, and done can be tapped at once.
                if (context.equals("Arrival")) {
                    setTopText(arrivalDate);

                    binding.bookAStayCalendarView.setSelectedDate(CalendarDay.from(arrivalDate));

                    CalendarView2.StateBuilder builder = binding.bookAStayCalendarView.state.edit();
                    builder.setMinimumDate(CalendarDay.from(new Date()));

                    builder.commit();


                    binding.calendarDoneButton.setEnabled(true);
                }
                else if (context.equals("Departure")) {
                    // For a departure, the preselected and earliest allowed day is the day after
                    // arrival. For example, an arrival on the 10th gives the 11th, and plusDays
                    // rolls month and year ends over.
                    DateTime departureDate = new DateTime(arrivalDate);
                    departureDate = departureDate.plusDays(1);

                    binding.bookAStayCalendarView.setSelectedDate(CalendarDay.from(departureDate.toDate()));

                    CalendarView2.StateBuilder builder = binding.bookAStayCalendarView.state.edit();
                    builder.setMinimumDate(CalendarDay.from(departureDate.toDate()));
                    builder.commit();

                    binding.calendarDoneButton.setEnabled(true);

                    setTopText(departureDate.toDate());

                }

            }
            else {
                // With no stored arrival or no context, the earliest day is today and done stays
                // disabled until a tap.
                CalendarView2.StateBuilder builder = binding.bookAStayCalendarView.state.edit();
                builder.setMinimumDate(CalendarDay.from(new Date()));
                builder.commit();

            }


        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Size of box
        binding.bookAStayCalendarView.setTileHeightDp(45);
        binding.bookAStayCalendarView.setTileWidthDp(45);

        // Both text appearances are applied only on API 26 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.bookAStayCalendarView.setWeekDayTextAppearance(R.style.CalendarWeekdayAppearance);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.bookAStayCalendarView.setDateTextAppearance(R.style.CalendarDateAppearance);
        }

        binding.bookAStayCalendarView.setSelectionMode(1);

        // Draws a grey circle on the earliest allowed day, found by matching day, month and year
        // against the calendar's current minimum date.
        binding.bookAStayCalendarView.addDecorators(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return (day.day == binding.bookAStayCalendarView.getMinimumDate().day
                && day.month == binding.bookAStayCalendarView.getMinimumDate().month
                && day.year == binding.bookAStayCalendarView.getMinimumDate().year);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setBackgroundDrawable(Utils.getDrawable(getContext(), R.drawable.ag_grey_circle));
            }
        });

        // The month is zero-based here, matching the cases in setMonthText.
        setMonthText(binding.bookAStayCalendarView.getCurrentDate().month, Integer.toString(binding.bookAStayCalendarView.getCurrentDate().year));
        // Only the month is compared with the minimum date's month. A match greys out and disables
        // the left arrow.
        if (binding.bookAStayCalendarView.getCurrentDate().month == binding.bookAStayCalendarView.getMinimumDate().month) {
            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
            binding.leftArrow.setEnabled(false);
        }
        // Each time the calendar reports a month change, this refreshes the header text and sets
        // the left arrow's image and enabled state from the same month comparison.
        binding.bookAStayCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(CalendarDay date) {
                setMonthText(date.month, Integer.toString(date.year));

                if (binding.bookAStayCalendarView.getCurrentDate().month == binding.bookAStayCalendarView.getMinimumDate().month) {
                    binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
                    binding.leftArrow.setEnabled(false);
                }
                else {
                    binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_sheet_arrow_left));
                    binding.leftArrow.setEnabled(true);
                }
            }
        });

        // A tap shows the day as "dd MMMM" in the header, enables done and moves the calendar to
        // that day. The selected flag is not checked, so the same steps run whatever it reports.
        binding.bookAStayCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay date, boolean selected) {
                setTopText(String.format("%s",DateUtils.formatDate(date.getDate(), "dd MMMM")));
                binding.calendarDoneButton.setEnabled(true);

                binding.bookAStayCalendarView.setCurrentDate(date);
            }
        });


        return binding.getRoot();
    }

    /**
     * Maps a zero-based month to its "month year" string resource. For example, 0 with year Y
     * gives the January string filled with Y. Values outside 0 to 11 leave the header unchanged.
     */
    public void setMonthText(int month, String year) {
        switch (month) {
            case (0):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_january_year, year));
                break;
            case (1):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_february_year, year));
                break;
            case (2):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_march_year, year));
                break;
            case (3):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_april_year, year));
                break;
            case (4):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_may_year, year));
                break;
            case (5):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_june_year, year));
                break;
            case (6):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_july_year, year));
                break;
            case (7):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_august_year, year));
                break;
            case (8):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_september_year, year));
                break;
            case (9):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_october_year, year));
                break;
            case (10):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_november_year, year));
                break;
            case (11):
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_december_year, year));
                break;
        }
    }


    private void setupDialogElements(DialogInterface dialogInterface) {
    }

    /**
     * Formats the date with the pattern "dd MMMM", a two-digit day followed by the full month
     * name, then renders it through the string overload.
     */
    public void setTopText(Date date) {
        String buttonText = String.format("%s",DateUtils.formatDate(date, "dd MMMM"));
        setTopText(buttonText);
    }

    public void setTopText(String text) {
        Spanned result;
        // The text is parsed as HTML, so any tags in it are rendered. API 24 and newer use the
        // compact-mode flag, while older versions use the single-argument parser.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(text);
        }
        binding.toFromDate.setText(result);
    }
}
