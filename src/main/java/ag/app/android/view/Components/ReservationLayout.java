package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingInfoLayoutBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * The card of one booking: hotel picture and name, stay dates, status and the buttons for what the
 * guest can do next. A tap on a button reports its ReservationActions name to the listener.
 */
public class ReservationLayout extends LinearLayout {

    /**
     * The actions a card offers. HotelUniverseActivity.setAction branches on their ordinals, so the
     * order is fixed.
     */
    public enum ReservationActions {
        MessagingAction, KeyAction, CheckInAction, CheckOutAction, OpenAction, ShareAction, ReceiptAction, RateAction, RentAgainAction
    }

    public interface IOnClick {
        void onButtonClicked(String item, ReservationModel reservationModel, ReservationLayout reservationLayout);
    }

    public final BookingInfoLayoutBinding binding;
    public IOnClick listener;
    public Activity activity;
    public ReservationModel booking;

    public ReservationLayout(Context context) {
        this(context, null);
    }

    public ReservationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = BookingInfoLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.messageIcon.setVisibility(GONE);
        binding.messageIcon.setOnClickListener(v -> click(v, ReservationActions.MessagingAction));
    }

    public void setListener(IOnClick listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the booking and the buttons its card status allows.
     */
    public void setBooking(ReservationModel booking) {
        this.booking = booking;
        if (booking == null) {
            return;
        }
        binding.hotelName.setText(booking.getHotelName());
        if (booking.getRoom() != null && !TextUtils.isBlank(booking.getRoom().getRoomType())) {
            binding.roomDescription.setText(booking.getRoom().getRoomType());
            binding.roomDescription.setVisibility(VISIBLE);
        } else {
            binding.roomDescription.setVisibility(GONE);
        }
        if (!TextUtils.isBlank(booking.getHotelImageUrl())) {
            Glide.with(this).load(booking.getHotelImageUrl()).centerCrop().into(binding.hotelImage);
        }
        binding.checkInOutText.setBookingState();
        binding.checkInOutText.setupBooking(DateUtils.formatCheckInDate(booking), booking.getStartTime(),
                DateUtils.formatCheckOutDate(booking), booking.getEndTime());
        binding.bookingSharedGuestsLayout.setGuests(booking.getGuests());
        setupButtons(booking);
    }

    /**
     * After a finished check in the card shows the buttons of a checked-in booking.
     */
    public void transitionCheckInButtons(ReservationModel booking) {
        setBooking(booking);
    }

    public void showMessaging() {
        binding.messageIcon.setVisibility(VISIBLE);
    }

    public void setAmountOfMessages(int amount) {
        binding.messageIcon.setAmount(amount);
    }

    public void showRate() {
        showSingleButton(R.string.bookings_rateStay, ReservationActions.RateAction);
    }

    public void showBookAgain() {
        showSingleButton(R.string.bookings_bookAgain, ReservationActions.RentAgainAction);
    }

    private void setupButtons(ReservationModel booking) {
        binding.button.setVisibility(VISIBLE);
        String status = booking.getBookingCardStatus() == null ? "" : booking.getBookingCardStatus().toUpperCase();
        switch (status) {
            case "BOOKINGCANCELED":
                binding.bookingStatus.setup(Utils.getString(getContext(), R.string.bookings_statusCancelled), AGLabel.StatusLevel.Fail);
                binding.button.setVisibility(GONE);
                break;
            case "CHECKEDOUT":
                binding.bookingStatus.setup(Utils.getString(getContext(), R.string.bookings_statusCheckedOut), AGLabel.StatusLevel.Neutral);
                showRate();
                break;
            case "NORATE":
                binding.bookingStatus.setup(Utils.getString(getContext(), R.string.bookings_statusCheckedOut), AGLabel.StatusLevel.Neutral);
                showSingleButton(R.string.hotelUniverse_receipt, ReservationActions.ReceiptAction);
                break;
            case "BOOKAGAIN":
                binding.bookingStatus.setup(Utils.getString(getContext(), R.string.bookings_statusCheckedOut), AGLabel.StatusLevel.Neutral);
                showBookAgain();
                break;
            case "CHECKEDIN":
            case "PRECHECKEDIN":
                binding.bookingStatus.setup(Utils.getString(getContext(), R.string.bookings_statusCheckedIn), AGLabel.StatusLevel.Success);
                showTwoButtons(R.string.bookings_key, ReservationActions.KeyAction, R.string.bookings_checkOut, ReservationActions.CheckOutAction);
                break;
            default:
                binding.bookingStatus.setup(Utils.getString(getContext(), R.string.bookings_statusUpcoming), AGLabel.StatusLevel.Info);
                showTwoButtons(R.string.bookings_checkIn, ReservationActions.CheckInAction, R.string.bookings_share, ReservationActions.ShareAction);
                break;
        }
        int color = Utils.getColor(getContext(), R.color.AG_Purple);
        try {
            color = Color.parseColor(booking.getHotelColor());
        } catch (Exception e) {
            // no hotel colour: keep the app's
        }
        binding.bookingButton.fullButton.setColor(color);
        binding.bookingButton.primaryButton.setColor(color);
    }

    private void showSingleButton(int text, ReservationActions action) {
        binding.button.setVisibility(VISIBLE);
        binding.bookingButton.twoPartButtonLayout.setVisibility(GONE);
        binding.bookingButton.fullButton.setVisibility(VISIBLE);
        binding.bookingButton.fullButton.setButtonText(Utils.getString(getContext(), text));
        binding.bookingButton.fullButton.setOnClickListener(v -> click(v, action));
    }

    private void showTwoButtons(int primaryText, ReservationActions primary, int secondaryText, ReservationActions secondary) {
        binding.bookingButton.fullButton.setVisibility(GONE);
        binding.bookingButton.twoPartButtonLayout.setVisibility(VISIBLE);
        binding.bookingButton.primaryButton.setButtonText(Utils.getString(getContext(), primaryText));
        binding.bookingButton.primaryButton.setOnClickListener(v -> click(v, primary));
        binding.bookingButton.secondaryButton.setButtonText(Utils.getString(getContext(), secondaryText));
        binding.bookingButton.secondaryButton.setOnClickListener(v -> click(v, secondary));
    }

    /**
     * The tapped view is disabled for a second so a double tap reports once.
     */
    private void click(View view, ReservationActions action) {
        if (listener == null || booking == null) {
            return;
        }
        view.setEnabled(false);
        postDelayed(() -> handleClick(view), 1000);
        listener.onButtonClicked(action.name(), booking, this);
    }

    /**
     * Enables a tapped view again.
     */
    public static void handleClick(View view) {
        view.setEnabled(true);
    }
}
