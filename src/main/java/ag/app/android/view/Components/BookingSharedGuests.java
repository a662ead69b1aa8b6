package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Tells how many guests share a booking; hidden when the booking has a single guest.
 */
public class BookingSharedGuests extends AppCompatTextView {
    public BookingSharedGuests(Context context) {
        this(context, null);
    }

    public BookingSharedGuests(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGuests(List<GuestModel> guests) {
        int count = guests == null ? 0 : guests.size();
        setText(Utils.getString(getContext(), R.string.bookings_guests, count));
        setVisibility(count > 1 ? VISIBLE : GONE);
    }
}
