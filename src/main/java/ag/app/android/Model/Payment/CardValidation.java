/*
 * Serializable pair of a card number string and its brand name. The no-argument constructor leaves
 * both null, the two-argument one sets them, and setters replace either.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class CardValidation implements Serializable {

    private String Number;
    private String BrandName;

    public CardValidation(){}

    public CardValidation(String number, String brandName){

        this.Number = number;
        this.BrandName = brandName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getNumber() {
        return Number;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setNumber(String number) {
        Number = number;
    }
}
