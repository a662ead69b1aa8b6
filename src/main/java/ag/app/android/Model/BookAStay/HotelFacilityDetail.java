/*
 * Serializable value holder for one hotel facility entry: an int code, the int codes of the group
 * and typology it belongs to, and a Content description. Every field has a plain getter and
 * setter. The empty constructor leaves the three ints at 0 and the description null until they are
 * set.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelFacilityDetail implements Serializable {
    private int code;
    private int facilityGroupCode;
    private int facilityTypologyCode;
    private Content description;


    public HotelFacilityDetail() {
    }

    /**
     * Stores the values as given, with no range or null checks; the description reference itself
     * is kept, so later changes to that Content object show through getDescription.
     */
    public HotelFacilityDetail(int code, int facilityGroupCode, int facilityTypologyCode, Content description) {
        this.code = code;
        this.facilityGroupCode = facilityGroupCode;
        this.facilityTypologyCode = facilityTypologyCode;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public Content getDescription() {
        return description;
    }

    public int getFacilityGroupCode() {
        return facilityGroupCode;
    }

    public int getFacilityTypologyCode() {
        return facilityTypologyCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(Content description) {
        this.description = description;
    }

    public void setFacilityGroupCode(int facilityGroupCode) {
        this.facilityGroupCode = facilityGroupCode;
    }

    public void setFacilityTypologyCode(int facilityTypologyCode) {
        this.facilityTypologyCode = facilityTypologyCode;
    }
}
