/*
 * Pairs an integer segment code with one language-tagged description; the code reads as 0 until it
 * is set.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsSegment implements Serializable {

    private int code;
    private Content description;

    public HotelBedsSegment() {
    }

    public HotelBedsSegment(int code, Content description) {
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
