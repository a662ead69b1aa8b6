/*
 * Carries nine string attributes of an endpoint as a plain holder and does no parsing or checking.
 * Every field is private and is reached only through its getter and setter pair or the
 * nine-argument constructor. It is Serializable, so it can sit inside the Serializable wrapper
 * class in this package and be serialized with it as one object graph.
 */
package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

public class RukoEndpointMessage implements Serializable {
    /**
     * Field names start with a capital letter, unlike the lowercase public fields of the
     * activation request, so any code that matches by field name sees these exact spellings.
     */
    private String Context;
    private String DeviceId;
    private String DeviceType;
    private String EndpointId;
    private String Id;
    private String Identifier;
    private String Status;
    private String UserId;
    private String VerificationCode;

    /**
     * All nine fields stay null until set.
     */
    public RukoEndpointMessage() {
    }

    /**
     * Parameter order is id, context, deviceId, endpointId, userId, identifier, verificationCode,
     * status, deviceType, which differs from the field declaration order. Every argument is a
     * String, so a misplaced argument compiles and only shows up at runtime.
     */
    public RukoEndpointMessage(String id, String context, String deviceId, String endpointId, String userId, String identifier, String verificationCode, String status, String deviceType) {
        Id = id;
        Context = context;
        DeviceId = deviceId;
        EndpointId = endpointId;
        UserId = userId;
        Identifier = identifier;
        VerificationCode = verificationCode;
        Status = status;
        DeviceType = deviceType;
    }

    public String getContext() {
        return Context;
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
