/*
 * Pairs an Id with a float PrivacyPolicy value as a serializable bean. Both fields are set through
 * the constructor or the setters.
 */
package ag.app.android.Model.User.TermsOfService;

import java.io.Serializable;

public class PrivacyPolicyUpdateRequest implements Serializable
{
    private String Id;

    /**
     * A float with no range check; the no-argument constructor leaves it at 0.
     */
    private float PrivacyPolicy;

    // Constructors
    public PrivacyPolicyUpdateRequest()
    {

    }

    public PrivacyPolicyUpdateRequest(String id, float privacyPolicy)
    {
        Id = id;
        PrivacyPolicy = privacyPolicy;
    }

    // Public Methods
    public String getId()
    {
        return Id;
    }

    public float getPrivacyPolicy()
    {
        return PrivacyPolicy;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setPrivacyPolicy(float privacyPolicy)
    {
        PrivacyPolicy = privacyPolicy;
    }
}
