/*
 * Describes a room by its code, type and characteristic, occupancy limits, a plain description and
 * two language-tagged descriptions. It only stores values and enforces none of the relations
 * between the limits.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsRoomDetail implements Serializable {

    private String code;
    private String type;
    private String characteristic;
    /**
     * The occupancy limits are primitive ints, so they read as 0 after the no-argument constructor
     * rather than null. Nothing checks that minPax ≤ maxPax or that minAdults ≤ maxAdults, so a
     * room with minPax 1 and maxPax 3 is kept exactly as set, and so is one with 3 and 1.
     */
    private int minPax;
    private int maxPax;
    private int maxAdults;
    private int maxChildren;
    private int minAdults;
    /**
     * The description is a plain String, while typeDescription and characteristicDescription are
     * Content values that carry a language code.
     */
    private String description;
    private Content typeDescription;
    private Content characteristicDescription;

    public HotelBedsRoomDetail() {
    }

    /**
     * The int parameters run minPax, maxPax, maxAdults, maxChildren and then minAdults, so
     * minAdults comes last, not next to maxAdults. Because all five are ints, a misordered call
     * still compiles.
     */
    public HotelBedsRoomDetail(String code, String type, String characteristic, int minPax, int maxPax, int maxAdults, int maxChildren, int minAdults, String description, Content typeDescription, Content characteristicDescription) {
        this.code = code;
        this.type = type;
        this.characteristic = characteristic;
        this.minPax = minPax;
        this.maxPax = maxPax;
        this.maxAdults = maxAdults;
        this.maxChildren = maxChildren;
        this.minAdults = minAdults;
        this.description = description;
        this.typeDescription = typeDescription;
        this.characteristicDescription = characteristicDescription;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public Content getCharacteristicDescription() {
        return characteristicDescription;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxAdults() {
        return maxAdults;
    }

    public int getMaxChildren() {
        return maxChildren;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public int getMinAdults() {
        return minAdults;
    }

    public int getMinPax() {
        return minPax;
    }

    public String getType() {
        return type;
    }

    public Content getTypeDescription() {
        return typeDescription;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public void setCharacteristicDescription(Content characteristicDescription) {
        this.characteristicDescription = characteristicDescription;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaxAdults(int maxAdults) {
        this.maxAdults = maxAdults;
    }

    public void setMaxChildren(int maxChildren) {
        this.maxChildren = maxChildren;
    }

    public void setMaxPax(int maxPax) {
        this.maxPax = maxPax;
    }

    public void setMinAdults(int minAdults) {
        this.minAdults = minAdults;
    }

    public void setMinPax(int minPax) {
        this.minPax = minPax;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDescription(Content typeDescription) {
        this.typeDescription = typeDescription;
    }
}
