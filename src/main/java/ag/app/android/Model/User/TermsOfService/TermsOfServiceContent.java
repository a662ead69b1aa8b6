/*
 * Bundles an Id, a float Version, Policy text, a Url and TermsConditions text into one
 * serializable bean. The five-argument constructor takes them in exactly that order, so swapping
 * the adjacent String arguments compiles silently but stores the wrong values.
 */
package ag.app.android.Model.User.TermsOfService;

import java.io.Serializable;

public class TermsOfServiceContent implements Serializable
{
    private String Id;

    /**
     * A float, so it compares by numeric value, and the no-argument constructor leaves it at 0.
     */
    private float Version;

    private String Policy;

    private String Url;

    private String TermsConditions;

    // Constructors
    public TermsOfServiceContent()
    {

    }

    /**
     * Policy, url and termsConditions are all Strings, so the compiler cannot catch arguments
     * passed out of order.
     */
    public TermsOfServiceContent(String id, float version, String policy, String url, String termsConditions)
    {
        Id = id;
        Version = version;
        Policy = policy;
        Url = url;
        TermsConditions = termsConditions;
    }

    // Public Methods
    public String getId()
    {
        return Id;
    }

    public String getPolicy()
    {
        return Policy;
    }

    public String getTermsConditions()
    {
        return TermsConditions;
    }

    public String getUrl()
    {
        return Url;
    }

    public float getVersion()
    {
        return Version;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setPolicy(String policy)
    {
        Policy = policy;
    }

    public void setTermsConditions(String termsConditions)
    {
        TermsConditions = termsConditions;
    }

    public void setUrl(String url)
    {
        Url = url;
    }

    public void setVersion(float version)
    {
        Version = version;
    }
}
