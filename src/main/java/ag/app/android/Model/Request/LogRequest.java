/*
 * Bundles one log entry for sending: the app, device, user, OS and OS version, a level, a
 * free-text message and a map of named integer metrics. Every field except the metrics map is a
 * plain string, and nothing here checks or formats the values.
 */
package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.HashMap;

public class LogRequest implements Serializable {

    private String App;

    private String DeviceId;

    private String Level;

    private String Message;

    /**
     * The constructor and setter keep the caller's map itself, and the getter returns that same
     * map, so later changes to it show up in this request.
     */
    private HashMap<String, Integer> Metrics;

    private String OS;

    private String OSVersion;

    private String UserId;

    public LogRequest() {
    }

    /**
     * Arguments are positional and mostly strings; message comes last, after userId, not next to
     * level.
     */
    public LogRequest(String app, String deviceId, String level, HashMap<String, Integer> metrics, String OS, String OSVersion, String userId, String message) {
        App = app;
        DeviceId = deviceId;
        Level = level;
        Metrics = metrics;
        this.OS = OS;
        this.OSVersion = OSVersion;
        UserId = userId;
        Message = message;
    }

    public String getApp() {
        return App;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getLevel() {
        return Level;
    }

    public String getMessage() {
        return Message;
    }

    public HashMap<String, Integer> getMetrics() {
        return Metrics;
    }

    public String getOS() {
        return OS;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public String getUserId() {
        return UserId;
    }

    public void setApp(String app) {
        App = app;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMetrics(HashMap<String, Integer> metrics) {
        Metrics = metrics;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
