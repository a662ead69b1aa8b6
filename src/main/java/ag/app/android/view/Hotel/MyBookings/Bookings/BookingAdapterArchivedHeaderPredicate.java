/*
 * Matches the header row whose text equals the archived string resolved through the adapter's
 * context.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import j$.util.function.Predicate;

public final class BookingAdapterArchivedHeaderPredicate implements Predicate {
	public final BookingAdapter adapter;

	public BookingAdapterArchivedHeaderPredicate(BookingAdapter adapter) {
	  this.adapter = adapter;
	}

	@Override 
	public final boolean test(Object obj) {
	  ReservationModel reservationModel = (ReservationModel) obj;
	  // All three conditions are required; a header row with null text fails without calling
	  // equals.
	  return reservationModel.getListItemType() == 0 && reservationModel.getListItemHeader() != null && reservationModel.getListItemHeader().equals(Utils.getString(adapter.context, R.string.bookings_archived));
	}
}
