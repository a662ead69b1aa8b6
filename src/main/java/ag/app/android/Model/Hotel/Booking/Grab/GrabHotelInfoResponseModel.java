/*
 * Carries two separate lists of GrabHotelModel, held by reference. The class neither filters nor
 * merges them, so any relation between the two lists depends on whoever fills them.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;
import java.util.List;

public class GrabHotelInfoResponseModel implements Serializable {

    private List<GrabHotelModel> AgReadyHotelList;

    private List<GrabHotelModel> HotelList;

    public GrabHotelInfoResponseModel() {
    }

    /**
     * The ready list comes first, then the general list; both have the same type, so swapping them
     * compiles.
     */
    public GrabHotelInfoResponseModel(List<GrabHotelModel> agReadyHotelList, List<GrabHotelModel> hotelList) {
        AgReadyHotelList = agReadyHotelList;
        HotelList = hotelList;
    }

    public List<GrabHotelModel> getAgReadyHotelList() {
        return AgReadyHotelList;
    }

    public List<GrabHotelModel> getHotelList() {
        return HotelList;
    }

    public void setAgReadyHotelList(List<GrabHotelModel> agReadyHotelList) {
        AgReadyHotelList = agReadyHotelList;
    }

    public void setHotelList(List<GrabHotelModel> hotelList) {
        HotelList = hotelList;
    }
}
