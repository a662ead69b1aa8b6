/*
 * Pairs an integer Amount with a From string. CancellationPolicies holds the same pair, but here
 * the amount is an int, so fractions cannot be stored.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class CancellationExtraCost implements Serializable {
    private int Amount;
    private String From;

    public CancellationExtraCost() {
    }

    public CancellationExtraCost(int amount, String from) {
        Amount = amount;
        From = from;
    }

    public int getAmount() {
        return Amount;
    }

    public String getFrom() {
        return From;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public void setFrom(String from) {
        From = from;
    }
}
