/*
 * Pairs a provider name with a code, both strings held without validation; the no-argument
 * constructor leaves both null.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Provider implements Serializable {
    private String Name;
    private String Code;


    public Provider() {
    }

    public Provider(String name, String code) {
        Name = name;
        Code = code;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }
}
