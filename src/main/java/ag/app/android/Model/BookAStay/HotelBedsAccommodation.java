/*
 * Describes an accommodation type by a code, a plain description and a language-tagged Content
 * description.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsAccommodation implements Serializable {

    private String code;
    private String typeDescription;
    /**
     * This field holds a single Content, so it carries one language code and one text, not a map
     * of translations.
     */
    private Content typeMultiDescription;

    public HotelBedsAccommodation() {
    }

    public HotelBedsAccommodation(String code, String typeDescription, Content typeMultiDescription) {
        this.code = code;
        this.typeDescription = typeDescription;
        this.typeMultiDescription = typeMultiDescription;
    }

    public String getCode() {
        return code;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public Content getTypeMultiDescription() {
        return typeMultiDescription;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public void setTypeMultiDescription(Content typeMultiDescription) {
        this.typeMultiDescription = typeMultiDescription;
    }
}
