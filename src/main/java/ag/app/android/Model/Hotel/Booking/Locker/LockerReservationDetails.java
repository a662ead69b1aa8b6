/*
 * Describes a hotel's locker reservation setup. It holds the facility rules list, an image URL,
 * terms text, minimum and maximum durations in hours and in days, and an active flag. All values
 * are stored and returned as given, and no minimum is checked against its maximum.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;
import java.util.List;

public class LockerReservationDetails implements Serializable {

    public LockerReservationDetails() {
    }

    /**
     * Parameter order is maxHours, maxDays, minHours, minDays, all ints, so swapping any two
     * compiles; isActive comes last.
     */
    public LockerReservationDetails(List<HotelFacilityRules> hotelFacilityRules, String imageUrl, String terms, int maxReservationHours, int maxReservationDays, int minReservationHours, int minReservationDays, boolean isActive) {
        HotelFacilityRules = hotelFacilityRules;
        ImageUrl = imageUrl;
        Terms = terms;
        MaxReservationHours = maxReservationHours;
        MaxReservationDays = maxReservationDays;
        MinReservationHours = minReservationHours;
        MinReservationDays = minReservationDays;
        IsActive = isActive;
    }

    /**
     * The field has the same name as its element type. Inside List<HotelFacilityRules> the name
     * resolves to the class, while in plain expressions it means this field. The list is held by
     * reference and is null until set.
     */
    private List<HotelFacilityRules> HotelFacilityRules;
    private String ImageUrl;
    private String Terms;
    /**
     * Four independent ints that default to 0. Hours and days are kept as separate limits, not one
     * total, and nothing here converts between them.
     */
    private int MaxReservationHours;
    private int MaxReservationDays;
    private int MinReservationHours;
    private int MinReservationDays;
    private boolean IsActive;

    public List<HotelFacilityRules> getHotelFacilityRules() {
        return HotelFacilityRules;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * Named getIsActive and setIsActive after the field; there is no isActive() method.
     */
    public boolean getIsActive() {
        return IsActive;
    }

    public int getMaxReservationDays() {
        return MaxReservationDays;
    }

    public int getMaxReservationHours() {
        return MaxReservationHours;
    }

    public int getMinReservationDays() {
        return MinReservationDays;
    }

    public int getMinReservationHours() {
        return MinReservationHours;
    }

    public String getTerms() {
        return Terms;
    }

    public void setHotelFacilityRules(List<HotelFacilityRules> hotelFacilityRules) {
        HotelFacilityRules = hotelFacilityRules;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public void setMaxReservationDays(int maxReservationDays) {
        MaxReservationDays = maxReservationDays;
    }

    public void setMaxReservationHours(int maxReservationHours) {
        MaxReservationHours = maxReservationHours;
    }

    public void setMinReservationDays(int minReservationDays) {
        MinReservationDays = minReservationDays;
    }

    public void setMinReservationHours(int minReservationHours) {
        MinReservationHours = minReservationHours;
    }

    public void setTerms(String terms) {
        Terms = terms;
    }
}
