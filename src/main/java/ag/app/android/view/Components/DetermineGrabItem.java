package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.R;
import ag.app.android.aeroguest.databinding.DetermineGrabItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * One page of the bookings found while claiming ("grabbing") a booking: the booking's hotel, dates
 * and number, "not my booking" and "add booking number".
 */
public class DetermineGrabItem extends FrameLayout {
    public final DetermineGrabItemBinding binding;

    public DetermineGrabItem(Context context) {
        super(context);
        binding = DetermineGrabItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.addBookingNumber.setButtonText(context.getString(R.string.grab_addBookingNumber));
    }

    /** position counts from 1. */
    public void setupView(DetermineGrabResponseModel booking, int position, String hotelColor) {
        binding.titleText.setText(getContext().getString(R.string.grab_bookingPosition, position, booking.getHotelName()));
        binding.datesText.setText(getContext().getString(R.string.grab_bookingDates, booking.getStartDate(), booking.getEndDate()));
        binding.bookingNumberText.setText(TextUtils.isBlank(booking.getPMSBookingNumber()) ? "" : booking.getPMSBookingNumber());
        if (!TextUtils.isBlank(hotelColor)) {
            binding.addBookingNumber.setColor(hotelColor);
        }
    }

    public void setNotMyBookingListener(OnClickListener listener) {
        binding.notMyBooking.setOnClickListener(listener);
    }

    public void setOnAddBookingNumberListener(OnClickListener listener) {
        binding.addBookingNumber.setOnClickListener(listener);
    }
}
