/*
 * Describes a category with a full code, a simple code, an accommodation type, a group and a
 * language-tagged description. All values are stored as given, so the two codes can disagree.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsCategory implements Serializable {

    private String code;
    private String simpleCode;
    private String accommodationType;
    /**
     * The group is free text here and is not checked against any enumerated set.
     */
    private String group;
    private Content description;

    public HotelBedsCategory() {
    }

    public HotelBedsCategory(String code, String simpleCode, String accommodationType, String group, Content description) {
        this.code = code;
        this.simpleCode = simpleCode;
        this.accommodationType = accommodationType;
        this.group = group;
        this.description = description;
    }

    public String getAccommodationType() {
        return accommodationType;
    }

    public String getCode() {
        return code;
    }

    public Content getDescription() {
        return description;
    }

    public String getGroup() {
        return group;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setAccommodationType(String accommodationType) {
        this.accommodationType = accommodationType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(Content description) {
        this.description = description;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }
}
