/*
 * Stores a keychain endpoint's status string, percentage, verification code, endpoint id, delay
 * and description, plus seven string constants whose values equal their names. Nothing in the
 * class links EndpointStatus to those constants or limits the numeric fields. It only stores what
 * it is given.
 */
package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

public class RukoKeyChainHealth implements Serializable {
    /**
     * Each constant's value is its own name spelled exactly, so comparisons with equals are
     * case-sensitive against these spellings.
     */
    public static final String ActiveKeychain = "ActiveKeychain";
    public static final String ActiveKeychainMissingCredentials = "ActiveKeychainMissingCredentials";
    public static final String ActiveKeychainWithIssuedCredential = "ActiveKeychainWithIssuedCredential";
    public static final String ReceivedEndpoint = "ReceivedEndpoint";
    public static final String TerminatedEndpoint = "TerminatedEndpoint";
    public static final String TimedOutEndpoint = "TimedOutEndpoint";
    public static final String UnableToFindEndpoint = "UnableToFindEndpoint";
    private String Description;
    private String EndpointId;
    private String EndpointStatus;
    /**
     * A plain int with no range check: the no-argument constructor leaves it 0, and values outside
     * 0 to 100 are stored unchanged.
     */
    private int EndpointStatusPercentage;
    /**
     * Defaults to 0 with the no-argument constructor, and this class does not fix its unit.
     */
    private int RequestDelay;
    private String VerificationCode;

    public RukoKeyChainHealth() {
    }

    /**
     * Argument order is status, percentage, verification code, endpoint id, delay, description,
     * which differs from the field order.
     */
    public RukoKeyChainHealth(String endpointStatus, int endpointStatusPercentage, String verificationCode, String endpointId, int requestDelay, String description) {
        EndpointStatus = endpointStatus;
        EndpointStatusPercentage = endpointStatusPercentage;
        VerificationCode = verificationCode;
        EndpointId = endpointId;
        RequestDelay = requestDelay;
        Description = description;
    }

    public String getDescription() {
        return Description;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public void setEndpointStatusPercentage(int endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public void setRequestDelay(int requestDelay) {
        RequestDelay = requestDelay;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
