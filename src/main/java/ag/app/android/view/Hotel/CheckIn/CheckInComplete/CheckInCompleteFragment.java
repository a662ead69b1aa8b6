/*
 * Shows the last check-in screen, where the guest picks an hourly arrival time and can then finish
 * the flow or turn on notifications. onCreateView fills the presenter and helper fields from the
 * application's component, attaches this view and hands the presenter the stored booking. The
 * presenter then calls setupView with the hotel colour, and setupView builds the picker, the
 * styled texts and the notification prompt. Each picker change passes the chosen hour to the
 * presenter, and tapping the bookings button runs finishCheckIn, which sends that hour and closes
 * the activity. The booking is read again from the bookings database by the "BookingId" argument
 * each time it is needed.
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CheckInCompleteBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.CheckIn.CheckInView;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CheckInCompleteFragment extends BaseFragment implements CheckInCompleteView {
    /**
     * Bound to the inflated layout in onCreateView; setupView and NotificationConfirmListener both
     * read views from it.
     */
    public CheckInCompleteBinding binding;

    /**
     * Although marked for injection, this field and the other injected fields are filled by hand
     * in onCreateView from the application component.
     */
    @Inject
    public CheckInCompletePresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public AGLogger logger;
    /**
     * Replaced in setupView: reset to black, then set to the parsed hotel colour when the arrival
     * time appears in the description.
     */
    public int hotelColor = Utils.getColor(getContext(), R.color.AG_Black);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.check_in_complete, container, false);

        binding = CheckInCompleteBinding.bind(view);

        // The presenter must get its dependencies, and bookingsDb must be set, before onSetupView
        // runs, because the booking lookup and the setupView callback both use them.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) getActivity().getApplication()).component;
        CheckInCompletePresenter presenter = new CheckInCompletePresenter();
        presenter.oneSignalManager = component.oneSignalManager();
        presenter.preferences = component.preferences();
        presenter.guestApi = component.providesGuestApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.bookingApi = component.providesBookingApiProvider.get();
        this.presenter = presenter;
        fontProvider = component.fontProvider.get();
        preferences = component.preferences();
        bookingsDb = component.bookingsDbProvider.get();
        logger = component.providesLoggerProvider.get();
        this.presenter.attachView(this);
        // If no booking is found, the presenter skips setupView, so the picker and texts are left
        // as the layout defines them.
        this.presenter.onSetupView(getReservationModel(getBookingId()));
        return view;
    }

    @Override
    public void onResume() {
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ArrivalTime.label);
        super.onResume();
    }

    @Override
    public void setupView(String hotelColor) {
        // Fetched again rather than taken from the presenter; it is used without a null check
        // because the presenter only calls this method for a booking it found.
        ReservationModel reservationModel = getReservationModel(getBookingId());

        binding.myBookingsLayout.setOnClickListener(view -> finishCheckIn(CheckInCompleteFragment.this));

        fontProvider.setFont(binding.titleText, "Poppins-Bold");
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular");
        fontProvider.setFont(binding.myBookingsText, "Poppins-Bold");
        fontProvider.setFont(binding.roomReadyDisclaimer, "Poppins-Regular");
        fontProvider.setFont(binding.roomReadyInformDescription, "Poppins-Regular");
        fontProvider.setFont(binding.notificationsText, "Poppins-Regular");

        binding.arrivalTimePicker.setVisibility(View.VISIBLE);

        // Starts from midnight today so that the loop below walks through the hours of the current
        // day.
        Calendar firstAvailableTimeCalendar = Calendar.getInstance();
        firstAvailableTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstAvailableTimeCalendar.set(Calendar.MINUTE, 0);
        firstAvailableTimeCalendar.set(Calendar.SECOND, 0);
        int day = firstAvailableTimeCalendar.get(Calendar.DAY_OF_MONTH);
        binding.arrivalTimePicker.setMinValue(0);
        binding.arrivalTimePicker.setValue(0);
        // One entry per hour: 01:00 up to 23:00, then 00:00 of the next day
        List<String> hours = new ArrayList<>();
        // The hour is added before each label is formatted, which skips 00:00 of today; on a
        // normal day this gives 24 entries, so the maximum index is 23.
        while (firstAvailableTimeCalendar.get(Calendar.DAY_OF_MONTH) == day) {
            firstAvailableTimeCalendar.add(Calendar.HOUR, 1);
            Date d = firstAvailableTimeCalendar.getTime();
            String formattedDate = DateUtils.formatDate(d, "HH:mm");
            hours.add(formattedDate);
        }
        String[] valuesToSet = hours.toArray(new String[0]);
        binding.arrivalTimePicker.setMaxValue(valuesToSet.length - 1);
        binding.arrivalTimePicker.setDisplayedValues(valuesToSet);
        // Only the hour part of the chosen label is kept, so "07:00" gives "07", which the
        // presenter later adds to the booking's start date.
        binding.arrivalTimePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] time = binding.arrivalTimePicker.getDisplayedValues()[picker.getValue()].split(":");
            presenter.setTime(time[0]);
        });

        binding.myBookingsText.setText(Utils.getString(getContext(), R.string.checkin_arrival_chooseArrivalTime));

        binding.titleText.setText(Utils.getString(getContext(), R.string.hotelUniverse_SelectArrivalTimeTitle));
        String time = reservationModel.getStartTime();
        String timeText = Utils.getString(getContext(), R.string.bookings_expectedTimeFirstDescription, time);
        SpannableString s = new SpannableString(timeText);

        // Reset to black first, so that when the time is missing the colour stays black even if
        // setupView runs again.
        this.hotelColor = Utils.getColor(getContext(), R.color.AG_Black);
        String color = hotelColor;
        // The hotel colour is applied only when the start time is present and appears in the
        // formatted description; Color.parseColor expects a string such as "#RRGGBB".
        if (color != null) {
            if (time != null) {
                if (timeText.contains(time)) {
                    this.hotelColor = Color.parseColor(color);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(this.hotelColor);
                    // The span covers the first occurrence of the time in the description.
                    s.setSpan(fcs, timeText.indexOf(time), timeText.indexOf(time) + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.myBookingsLayout.setBackgroundColor(this.hotelColor);
                    binding.roomReadyDisclaimer.setTextColor(this.hotelColor);
                }
            }
        }

        // Bolds the time in the description and builds the room-ready disclaimer; when the time is
        // missing, the disclaimer keeps its layout text.
        if (time != null) {
            if (timeText.contains(time)) {
                s.setSpan(new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold)), timeText.indexOf(time), timeText.indexOf(time) + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String disclaimer = Utils.getString(getContext(), R.string.bookings_checkInNB) + " " + time;
                SpannableString s2 = new SpannableString(disclaimer);
                if (disclaimer.contains(time)) {
                    s2.setSpan(new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold)), disclaimer.indexOf(time),
                            disclaimer.indexOf(time) + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.roomReadyDisclaimer.setText(s2);
                }
            }
        }
        binding.descriptionText.setText(s);

        // When no player is stored, the else branch hides the prompt; the prompt is shown only for
        // a known player whose notifications are off.
        Player oneSignalPlayer = preferences.getCurrentPlayer();
        if (oneSignalPlayer != null && !oneSignalPlayer.isEnabled()) {
            binding.roomReadyInformDescription.setText(Utils.getString(getContext(), R.string.checkin_arrival_letUsInformYou));
            binding.notificationsLayout.setOnClickListener(v -> showNotificationEnableDialog());
        } else {
            binding.roomReadyInformDescription.setText(Utils.getString(getContext(), R.string.bookings_expectedTimeSecondDescription));
            binding.notificationsLayout.setVisibility(View.GONE);
        }

        // The caller sets this flag when the guest reaches this screen right after paying, so that
        // a success snackbar is shown.
        boolean didPayment = getArguments() != null && getArguments().getBoolean("FromPaymentKey");
        if (didPayment) {
            showSnackbar(getString(R.string.payment_successMessage), "SuccessSnackBar");
        }

        // Preselects the booking's start hour and falls back to 15 when there is none. The start
        // time must begin with two digits: "09:30" gives 9 and index 8, which shows "09:00".
        int hours2 = 15;
        if (reservationModel.getStartTime() != null) {
            hours2 = Integer.parseInt(reservationModel.getStartTime().substring(0, 2));
        }
        // Picker index 0 holds 01:00
        binding.arrivalTimePicker.setValue(hours2 - 1);

    }

    /**
     * Asks the guest to turn on notifications; NotificationConfirmListener handles the confirm
     * action and the skip action.
     */
    private void showNotificationEnableDialog() {
        new ConfirmationDialog.Builder(getActivity(), fontProvider)
                .setTitle(Utils.getString(getContext(), R.string.bookings_NotificationsAlertTitle))
                .setInfoText(Utils.getString(getContext(), R.string.bookings_NotificationsAlertMessage))
                .setSkipText(Utils.getString(getContext(), R.string.bookings_AlertDismiss))
                .setShowSkipTextButton(true)
                .setConfirmationDialogListener(new NotificationConfirmListener(this))
                .show();
    }

    /**
     * Static and given the fragment explicitly. It logs the tap, sends the chosen hour and then
     * reports the result to the host activity from the current user's guest status: no status only
     * closes the activity, "PreCheckIn" reports pre-check-in, and any other status reports
     * check-in. The host activity must implement CheckInView or the cast fails.
     */
    private static void finishCheckIn(CheckInCompleteFragment owner) {
        owner.logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapFinishCheckInFlow", 1);
        }});

        owner.presenter.sendTime();
        CheckInView activity = (CheckInView) owner.getActivity();
        if (activity != null && owner.getActivity() != null) {
            if (owner.getReservationModel(owner.getBookingId())
                    .getGuestStatus(owner.preferences.getCurrentUser().getUserId()) == null) {
                owner.getActivity().finish();
            } else if (owner.getReservationModel(owner.getBookingId())
                    .getGuestStatus(owner.preferences.getCurrentUser().getUserId()).equals("PreCheckIn")) {
                activity.preCheckInComplete();
            } else {
                activity.checkInComplete();
            }
            owner.getActivity().finish();
        }
    }

    /**
     * Returns null when the fragment has no arguments.
     */
    public String getBookingId() {
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    /**
     * Reads the booking from the local bookings database, so bookingsDb must be set first, as
     * onCreateView does.
     */
    public ReservationModel getReservationModel(String bookingId) {
        return this.bookingsDb.getBooking(bookingId);
    }
}
