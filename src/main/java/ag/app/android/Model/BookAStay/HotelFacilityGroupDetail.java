/*
 * Serializable pair of an int group code and a Content description, read and written through plain
 * accessors; the empty constructor leaves code at 0 and description null.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelFacilityGroupDetail implements Serializable {
    private int code;
    private Content description;


    public HotelFacilityGroupDetail() {
    }

    public HotelFacilityGroupDetail(int code, Content description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public Content getDescription() {
        return description;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(Content description) {
        this.description = description;
    }

}
