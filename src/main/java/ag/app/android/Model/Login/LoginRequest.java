/*
 * Carries the fields of a login or registration call: identifier, password, device id and two
 * endpoint ids. It is Serializable and stores only what it is given, with no validation.
 */
package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Model used to login or register users.
 */
public class LoginRequest implements Serializable {

    private String DormaKabaEndpointId;
    private String EndpointId;
    private String Identifier;
    /**
     * Held as a plain String and not transient, so Java serialization writes the password out
     * along with the other fields.
     */
    private String Password;
    private String DeviceId;

    public LoginRequest() {

    }

    /**
     * The argument order differs from the field order: identifier and password come first, then
     * the two endpoint ids, then the device id.
     */
    public LoginRequest(String identifier, String password, String dormaKabaEndpointId, String endpointId, String deviceId){
        Identifier = identifier;
        Password = password;
        DormaKabaEndpointId = dormaKabaEndpointId;
        EndpointId = endpointId;
        DeviceId = deviceId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDormaKabaEndpointId() {
        return DormaKabaEndpointId;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getPassword() {
        return Password;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDormaKabaEndpointId(String dormaKabaEndpointId) {
        DormaKabaEndpointId = dormaKabaEndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
