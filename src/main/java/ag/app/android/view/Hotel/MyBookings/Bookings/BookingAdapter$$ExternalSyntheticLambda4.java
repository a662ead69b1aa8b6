package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import j$.util.function.Predicate;

public final class BookingAdapter$$ExternalSyntheticLambda4 implements Predicate {
	public static final BookingAdapter$$ExternalSyntheticLambda4 INSTANCE = new BookingAdapter$$ExternalSyntheticLambda4();

	@Override 
	public final boolean test(Object obj) {
    // Matches entries with code 1, the active-bookings rows.
    return ((ReservationModel) obj).getListItemType() == 1;
	}
}
