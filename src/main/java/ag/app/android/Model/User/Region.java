/*
 * Describes a region by a name, a region string and a list of Currency entries. The list is stored
 * and returned by reference, so edits made through getCurrencies, or by whoever passed the list
 * in, appear in this object.
 */
package ag.app.android.Model.User;

import ag.app.android.Model.User.Currency.Currency;

import java.io.Serializable;
import java.util.ArrayList;

public class Region implements Serializable {

    private String Name;
    private String Region;
    private ArrayList<Currency> Currencies;

    public Region() {}

    /**
     * Argument order is name, region string, then the currency list.
     */
    public Region(String name, String region, ArrayList<Currency> currencies) {
        Name = name;
        Region = region;
        Currencies = currencies;
    }

    public ArrayList<Currency> getCurrencies() {
        return Currencies;
    }

    public String getName() {
        return Name;
    }

    public String getRegion() {
        return Region;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        Currencies = currencies;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
