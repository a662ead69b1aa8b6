/*
 * Serializable description of one stay option in a room: a stay type string, a free text
 * description and a list of HotelBedsRoomStayFacility entries.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class HotelRoomStay implements Serializable {
    private String stayType;
    private String description;
    private List<HotelBedsRoomStayFacility> facilityList;


    public HotelRoomStay() {
    }

    public HotelRoomStay(String stayType, String description, List<HotelBedsRoomStayFacility> facilityList) {
        this.stayType = stayType;
        this.description = description;
        // The list reference is stored directly, so changes the caller later makes to that list
        // show through getFacilityList; a null list is kept as null.
        this.facilityList = facilityList;
    }

    public String getDescription() {
        return description;
    }

    public List<HotelBedsRoomStayFacility> getFacilityList() {
        return facilityList;
    }

    public String getStayType() {
        return stayType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFacilityList(List<HotelBedsRoomStayFacility> facilityList) {
        this.facilityList = facilityList;
    }

    public void setStayType(String stayType) {
        this.stayType = stayType;
    }

}
