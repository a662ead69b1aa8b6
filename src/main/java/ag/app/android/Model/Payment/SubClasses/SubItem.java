/*
 * One sub-line of a BillItem with an amount, an optional converted amount, a description and a
 * type. The displayed figure comes from getPrioritizedAmount.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

public class SubItem implements Serializable {

    private double Amount;
    /**
     * Stays 0 after the no-arg constructor, which means the amount falls back to Amount.
     */
    private double ConvertedAmount;
    private String Description;
    private String Type;

    public SubItem() {
    }

    public SubItem(double amount, double convertedAmount, String description, String type) {
        this.Amount = amount;
        this.ConvertedAmount = convertedAmount;
        this.Description = description;
        this.Type = type;
    }

    public double getAmount() {
        return Amount;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Uses the same rule as BillItem: ConvertedAmount wins only when it is above 0. Amount 20 with
     * ConvertedAmount 0 gives 20, and with 149.2 it gives 149.2.
     */
    public double getPrioritizedAmount() {
        return ConvertedAmount > 0 ? ConvertedAmount : Amount;
    }

    public String getType() {
        return Type;
    }

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public void setConvertedAmount(double convertedAmount) {
        ConvertedAmount = convertedAmount;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setType(String type) {
        Type = type;
    }
}
