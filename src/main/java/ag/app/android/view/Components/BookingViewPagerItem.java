package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One page of the active bookings pager: the card of one booking.
 */
public class BookingViewPagerItem extends FrameLayout {
    private final ReservationLayout reservationLayout;

    public BookingViewPagerItem(Context context) {
        super(context);
        reservationLayout = new ReservationLayout(context);
        addView(reservationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ReservationLayout getReservationLayout() {
        return reservationLayout;
    }

    public void setBooking(ReservationModel booking) {
        reservationLayout.setBooking(booking);
    }
}
