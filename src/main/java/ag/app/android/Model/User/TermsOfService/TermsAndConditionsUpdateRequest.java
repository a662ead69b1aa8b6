/*
 * Pairs an Id with a float TermsAndConditions value as a serializable bean. Both fields are set
 * through the two-argument constructor or the setters.
 */
package ag.app.android.Model.User.TermsOfService;

import java.io.Serializable;

public class TermsAndConditionsUpdateRequest implements Serializable
{
    private String Id;

    /**
     * Stored without validation; it stays 0 when the no-argument constructor is used.
     */
    private float TermsAndConditions;

    // Constructors
    public TermsAndConditionsUpdateRequest()
    {

    }

    public TermsAndConditionsUpdateRequest(String id, float termsAndConditions)
    {
        Id = id;
        TermsAndConditions = termsAndConditions;
    }

    // Public Methods
    public String getId()
    {
        return Id;
    }

    public float getTermsAndConditions()
    {
        return TermsAndConditions;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setTermsAndConditions(float termsAndConditions)
    {
        TermsAndConditions = termsAndConditions;
    }
}
