/*
 * Pairs a paging-state string with a list of ReservationModel, the same types ReservationsModel
 * uses for its PagingState and ReservationResponseList, so those two values can be copied across
 * directly. The list is stored and returned by reference, not copied.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;
import java.util.List;

public class TripsListCacheModel implements Serializable {

    private String PagingState;

    private List<ReservationModel> Reservations;

    public TripsListCacheModel() {
    }

    public TripsListCacheModel(String PagingState, List<ReservationModel> Reservations) {
        this.PagingState = PagingState;
        this.Reservations = Reservations;
    }

    public String getPagingState() {
        return PagingState;
    }

    public List<ReservationModel> getReservations() {
        return Reservations;
    }

    public void setPagingState(String PagingState) {
        this.PagingState = PagingState;
    }

    public void setReservations(List<ReservationModel> Reservations) {
        this.Reservations = Reservations;
    }
}
