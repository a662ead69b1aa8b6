/*
 * Mutable Serializable record of one device entry for an agent: its ids, context, device type,
 * first and last name, and three flags. The no-argument constructor leaves every String null and
 * every flag false, so callers fill it through setters. The ten-argument constructor sets every
 * field at once.
 */
package ag.app.android.Model.OneSignal;

import java.io.Serializable;

public class Player implements Serializable {

    private String AgentId;
    private String Context;
    private String DeviceType;
    private String Id;
    private String PlayerId;
    private boolean IsActive;
    private boolean IsLoggedIn;
    private String FirstName;
    private String LastName;
    private boolean IsEnabled;

    public Player() { }

    /**
     * Argument order differs from field order: id comes first, then agentId and playerId, and the
     * three flags come last as isActive, isLoggedIn, isEnabled.
     */
    public Player(String id, String agentId, String playerId, String context,
                  String deviceType, String firstName, String lastName, boolean isActive, boolean isLoggedIn, boolean isEnabled) {
        this.Id = id;
        this.AgentId = agentId;
        this.PlayerId = playerId;
        this.Context = context;
        this.DeviceType = deviceType;
        this.FirstName = firstName;
        this.LastName = lastName;
        this.IsActive = isActive;
        this.IsLoggedIn = isLoggedIn;
        this.IsEnabled = isEnabled;
    }

    public String getAgentId() { return AgentId; }
    public String getContext() { return Context; }
    public String getDeviceType() { return DeviceType; }
    public String getId() { return Id; }
    public String getPlayerId() { return PlayerId; }
    public boolean isActive() { return IsActive; }
    public boolean isEnabled () { return IsEnabled; }
    public boolean isLoggedIn() { return IsLoggedIn; }


    /**
     * Writes IsActive. The parameter name enabled does not refer to IsEnabled, which only
     * setEnabled changes.
     */
    public void setActive(boolean enabled) {
        IsActive = enabled;
    }
    public void setAgentId(String agentId) {
        AgentId = agentId;
    }
    public void setContext(String context) {
        Context = context;
    }
    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }
    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }
    public void setId(String id) {
        Id = id;
    }
    public void setLoggedIn(boolean loggedIn) {
        IsLoggedIn = loggedIn;
    }
    public void setPlayerId(String playerId) {
        PlayerId = playerId;
    }
}
