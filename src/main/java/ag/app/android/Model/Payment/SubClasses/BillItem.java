/*
 * Describes one line of a bill: an amount, an optional converted amount, a description, an id, a
 * type, a header and a list of SubItem lines. Readers get the figure to show through
 * getPrioritizedAmount, which prefers the converted amount whenever it is positive.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;
import java.util.List;

public class BillItem implements Serializable {

    private double Amount;
    /**
     * Only the seven-argument constructor or setConvertedAmount sets this. Otherwise it stays 0,
     * meaning no converted value, and it has no getter of its own.
     */
    private double ConvertedAmount;
    private String Description;
    private String Id;
    /**
     * Left null by the no-arg and two-argument constructors.
     */
    private List<SubItem> SubItems;
    private String Type;
    private String Header;

    public BillItem() {
    }

    /**
     * Leaves ConvertedAmount at 0, so getPrioritizedAmount returns the given amount.
     */
    public BillItem(double amount, String description) {
        this.Amount = amount;
        this.Description = description;
    }

    public BillItem(double amount, String description, String id, List<SubItem> subItems, String type, String header) {
        this.Amount = amount;
        this.Description = description;
        this.Id = id;
        this.SubItems = subItems;
        this.Type = type;
        this.Header = header;
    }

    public BillItem(double amount, double convertedAmount, String description, String id, List<SubItem> subItems, String type, String header) {
        this.Amount = amount;
        this.ConvertedAmount = convertedAmount;
        this.Description = description;
        this.Id = id;
        this.SubItems = subItems;
        this.Type = type;
        this.Header = header;
    }

    public double getAmount() {
        return Amount;
    }

    public String getDescription() {
        return Description;
    }

    public String getHeader() {
        return Header;
    }

    public String getId() {
        return Id;
    }

    /**
     * Returns ConvertedAmount when it is above 0, else Amount. Amount 100 with ConvertedAmount 0
     * gives 100, and ConvertedAmount 745.5 gives 745.5. A negative converted value also falls back
     * to Amount.
     */
    public double getPrioritizedAmount() {
        return ConvertedAmount > 0 ? ConvertedAmount : Amount;
    }

    /**
     * Returns the stored list itself, so changes made through it change this item.
     */
    public List<SubItem> getSubItems() {
        return SubItems;
    }

    public String getType() {
        return Type;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setConvertedAmount(double convertedAmount) {
        ConvertedAmount = convertedAmount;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setSubItems(List<SubItem> subItems) {
        SubItems = subItems;
    }

    public void setType(String type) {
        Type = type;
    }
}
