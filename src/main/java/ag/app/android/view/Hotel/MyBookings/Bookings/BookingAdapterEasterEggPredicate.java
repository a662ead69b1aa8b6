/*
 * Stateless test that matches rows whose list item type is 8, the code BookingAdapter draws as the
 * easter-egg row.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import j$.util.function.Predicate;

public final class BookingAdapterEasterEggPredicate implements Predicate {
	public static final BookingAdapterEasterEggPredicate INSTANCE = new BookingAdapterEasterEggPredicate();

	@Override 
	public final boolean test(Object obj) {
    return ((ReservationModel) obj).getListItemType() == 8;
	}
}
