/*
 * Carries a reservation list result: the ReservationModel list, counts of active and archived
 * reservations, a paging-state string, an integer response type and an error message. Each value
 * is stored as given and returned by its getter. The counts are separate fields, not computed from
 * the list, so they can differ from its size.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;
import java.util.List;

public class ReservationsModel implements Serializable {

    private List<ReservationModel> ReservationResponseList;

    private int ActiveReservations;

    private int ArchivedReservations;

    private String PagingState;

    /**
     * Stored as a bare int; this class defines no constants for it and attaches no meaning to any
     * value.
     */
    private int ResponseType;

    private String ErrorMessage;

    public ReservationsModel() {
    }

    /**
     * Active and archived counts are adjacent ints, and paging state and error message are Strings
     * separated only by the response type, so misordered arguments can compile.
     */
    public ReservationsModel(List<ReservationModel> reservationResponseList, int activeReservations, int archivedReservations, String pagingState, int responseType, String errorMessage) {
        ReservationResponseList = reservationResponseList;
        ActiveReservations = activeReservations;
        ArchivedReservations = archivedReservations;
        PagingState = pagingState;
        ResponseType = responseType;
        ErrorMessage = errorMessage;
    }

    public int getActiveReservations() {
        return ActiveReservations;
    }

    public int getArchivedReservations() {
        return ArchivedReservations;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getPagingState() {
        return PagingState;
    }

    public List<ReservationModel> getReservationResponseList() {
        return ReservationResponseList;
    }

    public int getResponseType() {
        return ResponseType;
    }

    public void setActiveReservations(int activeReservations) {
        ActiveReservations = activeReservations;
    }

    public void setArchivedReservations(int archivedReservations) {
        ArchivedReservations = archivedReservations;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setPagingState(String pagingState) {
        PagingState = pagingState;
    }

    public void setReservationResponseList(List<ReservationModel> reservationResponseList) {
        ReservationResponseList = reservationResponseList;
    }

    public void setResponseType(int responseType) {
        ResponseType = responseType;
    }
}
