/*
 * Pairs a chain code with one language-tagged description; both stay null after the no-argument
 * constructor.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelBedsChain implements Serializable {

    private String code;
    private Content description;

    public HotelBedsChain() {
    }

    public HotelBedsChain(String code, Content description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public Content getDescription() {
        return description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(Content description) {
        this.description = description;
    }
}
