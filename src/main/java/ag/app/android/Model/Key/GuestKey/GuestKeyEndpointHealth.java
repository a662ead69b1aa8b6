package ag.app.android.Model.Key.GuestKey;

import java.io.Serializable;

/**
 * The state of the guest key endpoint that the keychain api reports for a guest of a booking.
 * EndpointStatus holds the name of an EndpointStatusType constant.
 */
public class GuestKeyEndpointHealth implements Serializable {

    /**
     * The endpoint statuses of the keychain service (the same names as EndpointHealth's).
     */
    public enum EndpointStatusType {
        ActiveKeychain,
        ActiveKeychainMissingCredentials,
        RevokedKey,
        ActiveKeychainWithIssuedCredential,
        ActiveKeychainWithIssuingCredential,
        AcknowledgedEndpoint,
        TimedOutEndpoint,
        UnableToFindEndpoint,
        ReceivedEndpoint,
        TerminatedEndpoint
    }

    private String EndpointId;
    private String EndpointStatus;
    private int EndpointStatusPercentage;
    private String Description;

    public String getEndpointId() {
        return EndpointId;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public String getDescription() {
        return Description;
    }
}
