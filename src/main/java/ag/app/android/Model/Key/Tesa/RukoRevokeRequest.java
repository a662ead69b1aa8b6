/*
 * Holds the context and device id of a revoke request in public fields that also have getters and
 * setters.
 */
package ag.app.android.Model.Key.Tesa;

/**
 * Does not implement Serializable, unlike the activation request.
 */
public class RukoRevokeRequest {
    public String Context;
    public String DeviceId;

    public RukoRevokeRequest() {
    }

    public RukoRevokeRequest(String context, String deviceId) {
        Context = context;
        DeviceId = deviceId;
    }

    public String getContext() {
        return Context;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
