/*
 * Links one facility to a room stay through a facility code, a facility group code, a
 * language-tagged description and a number.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsRoomStayFacility implements Serializable {

    /**
     * The codes are primitive ints, so an unset code reads as 0 and cannot be told apart from a
     * real code 0.
     */
    private int facilityCode;
    private int facilityGroupCode;
    private Content description;
    /**
     * The number defaults to 0 after the no-argument constructor.
     */
    private int number;

    public HotelBedsRoomStayFacility() {
    }

    public HotelBedsRoomStayFacility(int facilityCode, int facilityGroupCode, Content description, int number) {
        this.facilityCode = facilityCode;
        this.facilityGroupCode = facilityGroupCode;
        this.description = description;
        this.number = number;
    }

    public Content getDescription() {
        return description;
    }

    public int getFacilityCode() {
        return facilityCode;
    }

    public int getFacilityGroupCode() {
        return facilityGroupCode;
    }

    public int getNumber() {
        return number;
    }

    public void setDescription(Content description) {
        this.description = description;
    }

    public void setFacilityCode(int facilityCode) {
        this.facilityCode = facilityCode;
    }

    public void setFacilityGroupCode(int facilityGroupCode) {
        this.facilityGroupCode = facilityGroupCode;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
