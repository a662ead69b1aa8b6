/*
 * Pairs a code string with a Description object, both stored as given; the no-argument constructor
 * leaves them null. Serializing a Type also serializes its Description, which must therefore be
 * serializable.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Type implements Serializable {
    private String code;
    private Description description;


    public Type() {
    }

    public Type(String code, Description description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public Description getDescription() {
        return description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(Description description) {
        this.description = description;
    }
}
