/*
 * Serializable holder of loyalty program data for a hotel offer: whether the program is enabled,
 * its name, the member id, the price under the program as a double, and a Decimal string kept
 * beside it.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelLoyalty implements Serializable {
    /**
     * Fields use capitalized names mirrored by the accessors; renaming a field changes the form
     * written by default Java serialization.
     */
    private boolean Enabled;
    private String Name;
    private String MemberId;
    private double PriceWithProgram;
    /**
     * Decimal is a String and is never combined with PriceWithProgram inside this class.
     */
    private String Decimal;


    public HotelLoyalty() {
    }

    public HotelLoyalty(boolean enabled, String name, String memberId, double priceWithProgram, String decimal) {
        this.Enabled = enabled;
        this.Name = name;
        this.MemberId = memberId;
        this.PriceWithProgram = priceWithProgram;
        this.Decimal = decimal;
    }

    public String getDecimal() {
        return Decimal;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getName() {
        return Name;
    }

    public double getPriceWithProgram() {
        return PriceWithProgram;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setDecimal(String decimal) {
        Decimal = decimal;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPriceWithProgram(double priceWithProgram) {
        PriceWithProgram = priceWithProgram;
    }

}
