/*
 * Bundles a stay's room availability with two minimum rates and a list of included rate items. The
 * two rates are stored side by side and never derived from each other, so a caller must set both.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentAvailability implements Serializable {

    private double ConvertedMinRate;
    private double MinRate;
    private ArrayList<BaseRateInfo> Includes;
    private List<RoomType> RoomAvailabilityList;

    public ContentAvailability() {
    }

    /**
     * The constructor takes minRate before convertedMinRate. Both are doubles, so swapping the
     * arguments still compiles and silently stores each rate in the other field.
     */
    public ContentAvailability(double minRate, double convertedMinRate, List<RoomType> roomAvailabilityList, ArrayList<BaseRateInfo> includes) {
        this.MinRate = minRate;
        this.ConvertedMinRate = convertedMinRate;
        this.RoomAvailabilityList = roomAvailabilityList;
        this.Includes = includes;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    /**
     * Includes is typed as ArrayList while the room list is a plain List, so the setter only
     * accepts an ArrayList.
     */
    public ArrayList<BaseRateInfo> getIncludes() {
        return Includes;
    }

    public double getMinRate() {
        return MinRate;
    }

    public List<RoomType> getRoomAvailabilityList() {
        return RoomAvailabilityList;
    }

    public void setConvertedMinRate(double convertedMinRate) {
        this.ConvertedMinRate = convertedMinRate;
    }

    public void setIncludes(ArrayList<BaseRateInfo> includes) {
        this.Includes = includes;
    }

    public void setMinRate(double minRate) {
        this.MinRate = minRate;
    }

    public void setRoomAvailabilityList(List<RoomType> roomAvailabilityList) {
        this.RoomAvailabilityList = roomAvailabilityList;
    }

}
