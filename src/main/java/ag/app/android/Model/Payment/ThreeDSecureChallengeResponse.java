/*
 * Holds the data for a 3-D Secure challenge: the PaReq payload, the ACS URL and the authentication
 * transaction id. ThreeDSecureLookupResponse holds one of these, and a non-null instance there is
 * what makes its showChallenge return true.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class ThreeDSecureChallengeResponse implements Serializable
{
    private String PaReq;
    private String AcsUrl;
    private String AuthenticationTransactionId;


    /**
     * Leaves all three fields null.
     */
    public ThreeDSecureChallengeResponse()
    {
    }

    public ThreeDSecureChallengeResponse(String paReq, String acsUrl, String authenticationTransactionId)
    {
        PaReq = paReq;
        AcsUrl = acsUrl;
        AuthenticationTransactionId = authenticationTransactionId;
    }

    public String getAcsUrl()
    {
        return AcsUrl;
    }

    public String getAuthenticationTransactionId()
    {
        return AuthenticationTransactionId;
    }

    public String getPaReq()
    {
        return PaReq;
    }

    public void setAcsUrl(String acsUrl)
    {
        AcsUrl = acsUrl;
    }

    public void setAuthenticationTransactionId(String authenticationTransactionId)
    {
        AuthenticationTransactionId = authenticationTransactionId;
    }

    public void setPaReq(String paReq)
    {
        PaReq = paReq;
    }
}
