/*
 * Stateless test that matches rows whose list item type is 1, the code BookingAdapter draws as the
 * active-bookings pager.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import j$.util.function.Predicate;

public final class BookingAdapterActiveBookingsPredicate implements Predicate {
	public static final BookingAdapterActiveBookingsPredicate INSTANCE = new BookingAdapterActiveBookingsPredicate();

	@Override 
	public final boolean test(Object obj) {
    // A non-ReservationModel argument throws ClassCastException.
    return ((ReservationModel) obj).getListItemType() == 1;
	}
}
