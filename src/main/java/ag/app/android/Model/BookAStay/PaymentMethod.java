/*
 * Serializable Name and Code pair for one payment method, read and set through plain accessors;
 * both are null after the empty constructor.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class PaymentMethod implements Serializable {

    private String Name;
    private String Code;


    public PaymentMethod() {
    }

    public PaymentMethod(String name, String code) {
        this.Name = name;
        this.Code = code;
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
