/*
 * Holds the four strings of a frictionless 3-D Secure result: protocol version, ECI, CAVV and
 * PaRes. Each is kept as text, so values such as a version 2.1.0 or an ECI 05 keep their dots and
 * leading zeros, which a numeric type would lose.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class ThreeDSecureFrictionlessResponse implements Serializable
{
    private String ThreeDSVersion;
    private String Eci;
    private String Cavv;
    private String PaRes;


    /**
     * Leaves all four fields null.
     */
    public ThreeDSecureFrictionlessResponse()
    {
    }

    public ThreeDSecureFrictionlessResponse(String threeDSVersion, String eci, String cavv, String paRes)
    {
        ThreeDSVersion = threeDSVersion;
        Eci = eci;
        Cavv = cavv;
        PaRes = paRes;
    }

    public String getCavv()
    {
        return Cavv;
    }

    public String getEci()
    {
        return Eci;
    }

    public String getPaRes()
    {
        return PaRes;
    }

    public String getThreeDSVersion()
    {
        return ThreeDSVersion;
    }

    public void setCavv(String cavv)
    {
        Cavv = cavv;
    }

    public void setEci(String eci)
    {
        Eci = eci;
    }

    public void setPaRes(String paRes)
    {
        PaRes = paRes;
    }

    public void setThreeDSVersion(String threeDSVersion)
    {
        ThreeDSVersion = threeDSVersion;
    }
}
