/*
 * Serializable offer entry with a Name, a Code and a double Amount, read and set through plain
 * accessors; no rounding or sign check is applied to Amount.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Offers implements Serializable {

    private String Name;
    private double Amount;
    private String Code;


    public Offers() {
    }

    public Offers(String name, double amount, String code) {
        this.Name = name;
        this.Amount = amount;
        this.Code = code;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

}
