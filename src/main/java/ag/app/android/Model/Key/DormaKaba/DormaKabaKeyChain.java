/*
 * Keeps one keychain's identity (id, context, device, endpoint, user, identifier and verification
 * code), its status and endpoint progress, a request delay and a map of GuestCheckIn records keyed
 * by string. The class is Serializable, so instances can be written out with Java serialization.
 * GuestCheckIn is also Serializable, which the map's values need for that to work. Eight public
 * string constants name states, but no setter here checks incoming values against them.
 */
package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;
import java.util.HashMap;

public class DormaKabaKeyChain implements Serializable {

    private String Context;
    private String DeviceId;
    private String EndpointId;
    private String Id;
    private String Identifier;
    private String Status;
    private String UserId;
    private String VerificationCode;
    /**
     * Stored and returned by reference, not copied, so edits to the map returned by getCheckIns
     * change this keychain directly. It is null after the no-argument constructor.
     */
    private HashMap<String, GuestCheckIn> CheckIns;
    private String EndpointStatus;
    /**
     * No range is enforced, so any int, whether negative or above 100, is stored as given.
     */
    private int EndpointStatusPercentage;
    /**
     * Not assigned in the no-argument constructor, so there it keeps Java's default of 0.
     */
    private int RequestDelay;

    /**
     * Each constant's value is the same text as its identifier; for example ActiveKeychain holds
     * "ActiveKeychain". Comparing with equals is case-sensitive, so a match needs the exact
     * spelling.
     */
    public static final String ActiveKeychain = "ActiveKeychain";
    public static final String ReceivedEndpoint = "ReceivedEndpoint";
    public static final String ActiveKeychainMissingCredentials = "ActiveKeychainMissingCredentials";
    public static final String ActiveKeychainWithIssuedCredential = "ActiveKeychainWithIssuedCredential";
    public static final String TimedOutEndpoint = "TimedOutEndpoint";
    public static final String TerminatedEndpoint = "TerminatedEndpoint";
    public static final String RevokedKey = "RevokedKey";
    public static final String UnableToFindEndpoint = "UnableToFindEndpoint";

    /**
     * Sets every reference field to null and the percentage to 0 explicitly, the same values Java
     * would give by default.
     */
    public DormaKabaKeyChain() {
        Id = null;
        Context = null;
        DeviceId = null;
        EndpointId = null;
        UserId = null;
        Identifier = null;
        VerificationCode = null;
        Status = null;
        CheckIns = null;
        EndpointStatus = null;
        EndpointStatusPercentage = 0;
    }

    /**
     * All twelve arguments are stored without validation or null checks, and the map argument is
     * kept by reference.
     */
    public DormaKabaKeyChain(String id, String context, String deviceId, String endpointId, String userId, String identifier, String verificationCode, String status, HashMap<String, GuestCheckIn> checkIn, String endpointStatus, int endpointStatusPercentage, int requestDelay) {
        Id = id;
        Context = context;
        DeviceId = deviceId;
        EndpointId = endpointId;
        UserId = userId;
        Identifier = identifier;
        VerificationCode = verificationCode;
        Status = status;
        CheckIns = checkIn;
        EndpointStatus = endpointStatus;
        EndpointStatusPercentage = endpointStatusPercentage;
        RequestDelay = requestDelay;
    }

    public HashMap<String, GuestCheckIn> getCheckIns() {
        return CheckIns;
    }

    public String getContext() {
        return Context;
    }

    public String getDeviceId() {
        return DeviceId;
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

    public String getId() {
        return Id;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }

    public String getStatus() {
        return Status;
    }

    public String getUserId() {
        return UserId;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setCheckIns(HashMap<String, GuestCheckIn> checkIns) {
        CheckIns = checkIns;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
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

    public void setId(String id) {
        Id = id;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setRequestDelay(int requestDelay) {
        RequestDelay = requestDelay;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
