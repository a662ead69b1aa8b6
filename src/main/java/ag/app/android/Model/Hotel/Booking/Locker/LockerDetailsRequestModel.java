/*
 * Wraps a single LockerReservationDetails so it travels as one Serializable object; the
 * no-argument constructor leaves it null.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;

public class LockerDetailsRequestModel implements Serializable {

    private LockerReservationDetails LockerReservationDetails;

    /**
     * Stores the reference as given, so later changes to that details object show through
     * getLockerReservationDetails.
     */
    public LockerDetailsRequestModel(ag.app.android.Model.Hotel.Booking.Locker.LockerReservationDetails lockerReservationDetails) {
        LockerReservationDetails = lockerReservationDetails;
    }

    public LockerDetailsRequestModel() {
    }

    public ag.app.android.Model.Hotel.Booking.Locker.LockerReservationDetails getLockerReservationDetails() {
        return LockerReservationDetails;
    }

    public void setLockerReservationDetails(ag.app.android.Model.Hotel.Booking.Locker.LockerReservationDetails lockerReservationDetails) {
        LockerReservationDetails = lockerReservationDetails;
    }
}
