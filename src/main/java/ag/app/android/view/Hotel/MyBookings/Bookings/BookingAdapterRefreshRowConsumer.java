/*
 * Redraws a single row of a BookingAdapter for each booking it is given.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import j$.util.function.Consumer;

public final class BookingAdapterRefreshRowConsumer implements Consumer {
		public final BookingAdapter adapter;

		public BookingAdapterRefreshRowConsumer(BookingAdapter adapter) {
		  this.adapter = adapter;
		}

		@Override 
		public final void accept(Object obj) {
		  BookingAdapter bookingAdapter = this.adapter;
		  ReservationModel reservationModel = (ReservationModel) obj;
		  // The position is found with indexOf over the adapter's current list, which uses equals
		  // and returns the first match.
		  bookingAdapter.notifyItemChanged(bookingAdapter.bookingsList.indexOf(reservationModel));
		}
}
