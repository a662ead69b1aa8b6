/*
 * Describes a board option by a code, a Description object and a separate multi-lingual code
 * string. The constructor and the setters store each value as given.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsBoard implements Serializable {

    private String code;
    private Description description;
    /**
     * This is a plain String, kept apart from the code field and never compared with it.
     */
    private String multiLingualCode;

    public HotelBedsBoard() {
    }

    public HotelBedsBoard(String code, Description description, String multiLingualCode) {
        this.code = code;
        this.description = description;
        this.multiLingualCode = multiLingualCode;
    }

    public String getCode() {
        return code;
    }

    public Description getDescription() {
        return description;
    }

    public String getMultiLingualCode() {
        return multiLingualCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMultiLingualCode(String multiLingualCode) {
        this.multiLingualCode = multiLingualCode;
    }
}
