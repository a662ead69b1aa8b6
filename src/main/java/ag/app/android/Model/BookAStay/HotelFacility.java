/*
 * Describes one hotel facility by name, list type, primary type, availability, code and
 * extra-charge flag. The three constructors each fill a different subset, and any field they skip
 * keeps its default: null for strings, 0 for ListType, false for the booleans.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelFacility implements Serializable {

    /**
     * The constants take ordinals in declaration order, from HotelBar at 0 to Policies at 17. The
     * PrimaryType field is a String, so matching it against a constant means comparing against
     * name().
     */
    public enum AmenityTypes {
        HotelBar, Restaurant, Breakfast, SmallPets, LargePets, Parking, Pool, AC, WiFi, Entertainment, Wellness, Activities, Services,
        Business, General, Accessibility, Payment, Policies
    }

    private String Name;

    private int ListType;

    private String PrimaryType;
    private boolean Available;

    private String Code;

    private boolean HasExtraCharge;

    public HotelFacility() {
    }

    /**
     * This constructor leaves ListType at 0.
     */
    public HotelFacility(String name, String code, boolean hasExtraCharge, String primaryType, boolean available) {
        Name = name;
        Code = code;
        HasExtraCharge = hasExtraCharge;
        PrimaryType = primaryType;
        Available = available;
    }

    /**
     * This constructor leaves PrimaryType and Code null and both booleans false.
     */
    public HotelFacility(String name, int listType) {
        Name = name;
        ListType = listType;
    }

    /**
     * This constructor leaves Code null, HasExtraCharge false and ListType 0.
     */
    public HotelFacility(String name, String primaryType, boolean available) {
        Name = name;
        PrimaryType = primaryType;
        Available = available;
    }

    public String getCode() {
        return Code;
    }

    public int getListType() {
        return ListType;
    }

    public String getName() {
        return Name;
    }

    public String getPrimaryType() {
        return PrimaryType;
    }

    public boolean isAvailable() {
        return Available;
    }

    /**
     * The accessor name makes bean-style tools read the property as "hasExtraCharge".
     */
    public boolean isHasExtraCharge() {
        return HasExtraCharge;
    }

    public void setAvailable(boolean available) {
        Available = available;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setHasExtraCharge(boolean hasExtraCharge) {
        HasExtraCharge = hasExtraCharge;
    }

    public void setListType(int listType) {
        ListType = listType;
    }

    public void setName(String name) {
        Name = name;
    }


    public void setPrimaryType(String primaryType) {
        PrimaryType = primaryType;
    }
}
