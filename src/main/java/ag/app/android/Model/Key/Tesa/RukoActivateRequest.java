/*
 * Holds the four string values of an activation request. They can be filled through the
 * constructor, the setters or the public fields directly, and nothing is validated or defaulted
 * beyond null.
 */
package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

public class RukoActivateRequest implements Serializable {
    public String context;
    public String deviceId;
    public String endpointId;
    public String userId;

    /**
     * Leaves all four fields null until they are set.
     */
    public RukoActivateRequest() {
    }

    /**
     * All four arguments are Strings, so swapping deviceId and endpointId still compiles and only
     * shows up as wrong data.
     */
    public RukoActivateRequest(String context, String deviceId, String endpointId, String userId) {
        this.context = context;
        this.deviceId = deviceId;
        this.endpointId = endpointId;
        this.userId = userId;
    }

    public String getContext() {
        return context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
