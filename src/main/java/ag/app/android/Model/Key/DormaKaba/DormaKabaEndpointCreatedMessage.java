/*
 * Carries the fields of an endpoint-created notification as strings: identifiers for the record,
 * device, endpoint and user, plus an identifier, a verification code, a status, a device type, a
 * creation timestamp and a context. It has no behaviour. The websocket envelope class in this
 * package exposes one instance through its Message field.
 */
package ag.app.android.Model.Key.DormaKaba;

public class DormaKabaEndpointCreatedMessage {

    private String Id;
    private String DeviceId;
    private String EndpointId;
    private String UserId;
    private String Identifier;
    private String VerificationCode;
    private String Status;
    /**
     * The explicit null matches Java's default for a String field, so both constructors leave
     * DeviceType null unless they are given a value.
     */
    private String DeviceType = null;
    private String CreationTimestamp;
    /**
     * Context is the one field the nine-argument constructor does not set, so it stays null until
     * setContext is called.
     */
    private String Context;

    public DormaKabaEndpointCreatedMessage() {
    }

    public DormaKabaEndpointCreatedMessage(String id, String deviceId, String endpointId, String userId, String identifier, String verificationCode, String status, String deviceType, String creationTimestamp) {
        Id = id;
        DeviceId = deviceId;
        EndpointId = endpointId;
        UserId = userId;
        Identifier = identifier;
        VerificationCode = verificationCode;
        Status = status;
        DeviceType = deviceType;
        CreationTimestamp = creationTimestamp;
    }

    public String getContext() {
        return Context;
    }

    /**
     * The timestamp is kept as a raw string and never parsed here, so its format is whatever was
     * assigned.
     */
    public String getCreationTimestamp() {
        return CreationTimestamp;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public String getId() {
        return Id;
    }

    public String getIdentifier() {
        return Identifier;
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

    public void setContext(String context) {
        Context = context;
    }

    public void setCreationTimestamp(String creationTimestamp) {
        CreationTimestamp = creationTimestamp;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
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
