/*
 * Holds a card description together with an IsPrimary flag, with a no-arg constructor and setters
 * so it can be filled one field at a time.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

public class CardUpdateRequest implements Serializable {

    private String Description;
    /**
     * Stays false after the no-arg constructor until setPrimary is called.
     */
    private boolean IsPrimary;

    public CardUpdateRequest() {
    }

    public CardUpdateRequest(String description, boolean isPrimary) {
        this.Description = description;
        this.IsPrimary = isPrimary;
    }

    public String getDescription() {
        return Description;
    }

    public boolean isPrimary() {
        return IsPrimary;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setPrimary(boolean primary) {
        IsPrimary = primary;
    }
}
