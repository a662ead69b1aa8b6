/*
 * Pairs a hotel id with a list of FacilityModel entries. The list is stored and returned by
 * reference, so changes made to it through getFacilities show up in this response. It stays null
 * after the no-arg constructor.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;
import java.util.List;

public class FacilityResponse implements Serializable {
    private String HotelId;
    private List<FacilityModel> Facilities;

    public FacilityResponse() {
    }

    public FacilityResponse(String hotelId, List<FacilityModel> facilities) {
        HotelId = hotelId;
        Facilities = facilities;
    }

    public List<FacilityModel> getFacilities() {
        return Facilities;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setFacilities(List<FacilityModel> facilities) {
        Facilities = facilities;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }
}
