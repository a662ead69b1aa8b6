/*
 * Carries a login or registration call that uses a token from a third-party provider instead of a
 * password. It holds the provider type, that provider's token and user id, a device id and two
 * endpoint ids. It is Serializable and stores values as given, with no checks on type or token.
 */
package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Model used to login or register users using a third-party token.
 */
public class ThirdPartyLoginRequest implements Serializable {

    private String DormaKabaEndpointId;
    private String EndpointId;
    /**
     * the provider type of the third-party login
     */
    private String Type;
    private String DeviceId;
    /**
     * the access token of the user from third party
     */
    private String ThirdPartyToken;
    /**
     * the provider's user Id
     */
    private String ThirdPartyId;

    public ThirdPartyLoginRequest() {
    }

    /**
     * Argument order is the two endpoint ids, then type and device id, then the third-party token
     * and id. All six are Strings, so swapped arguments compile silently and callers must keep
     * this order.
     */
    public ThirdPartyLoginRequest(String dormaKabaEndpointId, String endpointId, String type, String deviceId, String thirdPartyToken, String thirdPartyId) {
        DormaKabaEndpointId = dormaKabaEndpointId;
        EndpointId = endpointId;
        Type = type;
        DeviceId = deviceId;
        // The token is a plain field that is not transient, so Java serialization writes it along
        // with the others.
        ThirdPartyToken = thirdPartyToken;
        ThirdPartyId = thirdPartyId;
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

    public String getThirdPartyId() {
        return ThirdPartyId;
    }

    public String getThirdPartyToken() {
        return ThirdPartyToken;
    }

    public String getType() {
        return Type;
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

    public void setThirdPartyId(String thirdPartyId) {
        ThirdPartyId = thirdPartyId;
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        ThirdPartyToken = thirdPartyToken;
    }

    public void setType(String type) {
        Type = type;
    }
}
