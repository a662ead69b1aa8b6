/*
 * Keeps a token string and its expiry value together as a serializable bean. The no-argument
 * constructor leaves the token null and the expiry at 0.
 */
package ag.app.android.Model.User.LinkedIn;

import java.io.Serializable;

public class OAuth2Result implements Serializable
{
    private String token;

    /**
     * Stored as given; nothing in this class checks it against the current time.
     */
    private long expiryDate;

    // Constructors
    public OAuth2Result()
    {

    }

    public OAuth2Result(String token, long expiryDate)
    {
        this.token = token;
        this.expiryDate = expiryDate;
    }

    // Public Methods
    public long getExpiryDate() {
        return expiryDate;
    }

    public String getToken()
    {
        return token;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
