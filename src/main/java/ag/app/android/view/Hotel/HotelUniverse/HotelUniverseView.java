/*
 * Contract that a hotel-universe screen implements so its presenter can push reservation, map,
 * room-service, check-in, cancellation, key and Wi-Fi state to it, on top of the shared loading,
 * success and error callbacks.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;
import ag.app.android.Model.RoomUpselling.IndoorMapRules;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.GenericInterfaces.Success;

import java.util.List;

public interface HotelUniverseView extends View, Loading, Success, Error {
    void setupUniverse(ReservationModel reservationModel);
    void setupMap(IndoorMapRules rules);
    void showQuadaRix();
    void showRoomService(boolean showNotification, List<RoomServiceOrderModel> roomServiceOrderModels);
    void showNotificationDot(int numberOfOrders);
    void showCheckIn();
    void showCancelBooking();
    void showBookingCancelled();
    void showGeneric(String message);
    /**
     * Receives the list of doors the user can choose a key for.
     */
    void showChooseKeySheet(List<Door> doors);
    void showWIFI(HotelWifiModel hotelWifiModel);
}
