/*
 * Carries an Id together with Facebook and LinkedIn identifiers as a serializable bean. The
 * three-argument constructor sets all three fields, and setters let callers fill or clear each one
 * separately.
 */
package ag.app.android.Model.User.SocialMedia;

import java.io.Serializable;

public class LinkAccountRequest implements Serializable
{
    /**
     * The no-argument constructor leaves this and both social identifiers null.
     */
    private String Id;

    private String FacebookId;

    private String LinkedInId;

    // Constructors
    public LinkAccountRequest()
    {

    }

    public LinkAccountRequest(String id, String facebookId, String linkedInId)
    {
        Id = id;
        FacebookId = facebookId;
        LinkedInId = linkedInId;
    }
    // Public Methods
    public String getFacebookId()
    {
        return FacebookId;
    }

    public String getId()
    {
        return Id;
    }

    public String getLinkedInId()
    {
        return LinkedInId;
    }

    public void setFacebookId(String facebookId)
    {
        FacebookId = facebookId;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setLinkedInId(String linkedInId)
    {
        LinkedInId = linkedInId;
    }
}
