/*
 * Sets the contract a bookings screen fulfils for its presenter. It covers loading, error and
 * spinner feedback and the display of current and archived reservations alongside future trips. A
 * paged archive is kept through separate add, overwrite and clear calls with its own loader
 * toggle.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.ArrayList;
import java.util.List;

public interface BookingsView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {

    void showBookAStay(ReservationModel currentBooking);

    void setBookings(ArrayList<ReservationModel> currentBookings, ArrayList<ReservationModel> updatedArchivedBookings, List<FutureTrip> futureTrips);

    void showBookings(ArrayList<ReservationModel> currentBookings, ArrayList<ReservationModel> updatedArchivedBookings, List<FutureTrip> futureTrips);

    void enableScrolling(boolean enable);

    void setListState();


    // Hide spinner
    void hideSpinner();

    void addArchivedReservations(List<ReservationModel> newReservationsToAdd);

    void overWriteArchivedReservations(List<ReservationModel> reservationsToAdd);

    void clearArchive();

    void showArchiveLoader(boolean show);

    void addEasterEgg();


    /**
     * Receives the booking as a plain String rather than a ReservationModel.
     */
    void showOneSignalBookingReceived(String booking);
}
