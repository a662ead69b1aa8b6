/*
 * Holds the same Amount and From pair as CancellationExtraCost, but with a double amount so
 * fractional values are kept; both are only stored and returned.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class CancellationPolicies implements Serializable {
    private double Amount;
    private String From;

    public CancellationPolicies() {
    }

    public CancellationPolicies(double amount, String from) {
        Amount = amount;
        From = from;
    }

    public double getAmount() {
        return Amount;
    }

    public String getFrom() {
        return From;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setFrom(String from) {
        From = from;
    }
}
