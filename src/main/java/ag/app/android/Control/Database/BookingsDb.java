/*
 * Persists booking-related records in the shared key-value store, each under an upper-case prefix
 * joined to a booking number, hotel code or property id. Reservations, grab options, booking
 * hotels, room upselling models and upgrade options, available rooms, future trips, and floor and
 * feature filters are written here, and most have a matching getter using the same key. Getters
 * catch any exception, including a failed cast, and return null, or an empty model or list for the
 * available-room and active-booking reads. The clear methods delete whole list entries per hotel.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BookingsDb {
    @Inject
    public Database db;

    @Inject
    public BookingsDb() {}

    // BOOKING
    public final void storeBooking(String bookingNumber, ReservationModel response) {
        // Overwrites any reservation already stored for this booking number.
        db.putData("BOOKING" + bookingNumber, response);
    }
    public final ReservationModel getBooking(String bookingNumber) {
        try {
            return (ReservationModel) db.getData("BOOKING" + bookingNumber, ReservationModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    // GrabBookingResponseModel
    public final void storeGrabOptions(String bookingNumber, GrabBookingResponseModel response) {
        db.putData("GRABOPTIONS" + bookingNumber, response);
    }
    public final GrabBookingResponseModel getGrabOptions(String bookingNumber) {
        try {
            return (GrabBookingResponseModel) db.getData("GRABOPTIONS" + bookingNumber, GrabBookingResponseModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    // BookingHotel
    public final void storeBookingHotel(String hotelId, BookingHotel bookingHotel) {
        db.putData("BOOKINGHOTEL" + hotelId, bookingHotel);
    }

    public final void storeUpsellingModel(String bookingNumber, RoomUpsellingModel upsellingModel) {
        db.putData("ROOMUPSELLINGMODEL" + bookingNumber, upsellingModel);
    }

    public final RoomUpsellingModel getUpsellingModel(String bookingNumber) {
        try {
            return (RoomUpsellingModel) db.getData("ROOMUPSELLINGMODEL" + bookingNumber, RoomUpsellingModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keyed separately from the single upselling model, so the two entries for one booking never
     * overwrite each other.
     */
    public final RoomUpsellingRoomModel getUpsellingListModel(String bookingNumber) {
        try {
            return (RoomUpsellingRoomModel) db.getData("ROOMUPSELLINGLISTMODEL" + bookingNumber, RoomUpsellingRoomModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes its arguments in the opposite order from storeUpsellingModel, but both key on the
     * booking number.
     */
    public final void storeUpsellingListModel(RoomUpsellingRoomModel upsellingModel, String bookingNumber) {
        db.putData("ROOMUPSELLINGLISTMODEL" + bookingNumber, upsellingModel);
    }

    public final UpgradeRoomOptions getUpsellingUpgrade(String bookingNumber) {
        try {
            return (UpgradeRoomOptions) db.getData("ROOMUPSELLINGUPGRADE" + bookingNumber, UpgradeRoomOptions.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeUpsellingUpgrade(String bookingNumber, UpgradeRoomOptions upsellingModel) {
        db.putData("ROOMUPSELLINGUPGRADE" + bookingNumber, upsellingModel);
    }

    //Hotel Keys
    public final void clearActiveBookingList(String hotelId) {
        // Uses the same key as the first entry removed by clearAllBookingDbs, so both drop the
        // list that getActiveBookingList reads.
        String key = "ACTIVEBOOKINGSLIST" + hotelId;
        db.clearData(key);
    }

    public final void storeAvailableRoomModel(AvailableRoomModel availableRoomModel, String propertyId) {
        db.putData("AVAILABLE_ROOM_MODEL" + propertyId, availableRoomModel);
    }

    public final AvailableRoomModel getAvailableRoomModel(String propertyId) {
        try {
            return (AvailableRoomModel) db.getData("AVAILABLE_ROOM_MODEL" + propertyId, AvailableRoomModel.class);
        } catch (Exception e) {
            // On failure returns an empty model rather than null, so callers can read it without a
            // null check; a null from the store still passes through.
            return new AvailableRoomModel();
        }
    }

    public final void storeFutureTrip(FutureTrip futureTrip, String propertyId) {
        db.putData("FUTURE_TRIP" + propertyId, futureTrip);
    }

    public final FutureTrip getFutureTrip(String propertyId){
        try {
            return (FutureTrip) db.getData("FUTURE_TRIP" + propertyId, FutureTrip.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The list is stored whole under one key per hotel; a later call replaces it rather than
     * merging.
     */
    public final void storeFloorModelList(List<Filters> floorModelList, String hotelId) {
        db.putData("FLOOR_MODEL" + hotelId, floorModelList);
    }

    public final void storeFeatureModelList(Set<FeatureModel> featureModelSet, String hotelId) {
        db.putData("FEATURE_MODEL" + hotelId, featureModelSet);
    }

    /**
     * Removes the active, archive and full booking lists for one hotel; any store error is logged
     * inside Database.clearData and does not stop the next deletion.
     */
    public final void clearAllBookingDbs(String hotelCode){
        db.clearData("ACTIVEBOOKINGSLIST" + hotelCode);
        db.clearData("ARCHIVELIST" + hotelCode);
        db.clearData("BOOKINGSLIST" + hotelCode);
    }

    public final ArrayList<ReservationModel> getActiveBookingList(String propertyId){
        try {
            // The cast is unchecked: only the outer ArrayList type is verified, not that its
            // elements are ReservationModel objects.
            ArrayList<ReservationModel> data = (ArrayList<ReservationModel>) db.getData("ACTIVEBOOKINGSLIST" + propertyId, ArrayList.class);
            // A missing entry becomes an empty list, so callers can iterate without a null check.
            return data != null ? data : new ArrayList<>();
        }  catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
