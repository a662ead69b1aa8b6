/*
 * Holds a hotel's Wi-Fi settings: hotel id, network name, password, an optional captive portal
 * with an on/off flag, and a visibility flag. It is a Serializable holder with no logic. Both
 * flags are primitive booleans, so they are false after the no-argument constructor.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class HotelWifiModel implements Serializable {
    private String HotelId;
    private String WifiName;
    private String Password;
    /**
     * The accessors are named isCaptivePortalEnable and setCaptivePortalEnable, without the final
     * "d", so code that matches by accessor name sees a different name than code that matches by
     * field name.
     */
    private boolean CaptivePortalEnabled;
    private String CaptivePortal;
    private boolean Visible;

    public HotelWifiModel() {
    }

    /**
     * Argument order is hotel id, name, password, portal flag, portal, visible; the two booleans
     * are easy to swap because both are plain boolean values.
     */
    public HotelWifiModel(String hotelId, String wifiName, String password, boolean captivePortalEnabled, String captivePortal, boolean visible) {
        HotelId = hotelId;
        WifiName = wifiName;
        Password = password;
        CaptivePortalEnabled = captivePortalEnabled;
        CaptivePortal = captivePortal;
        Visible = visible;
    }

    public String getCaptivePortal() {
        return CaptivePortal;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getPassword() {
        return Password;
    }

    public String getWifiName() {
        return WifiName;
    }

    public boolean isCaptivePortalEnable() {
        return CaptivePortalEnabled;
    }

    public boolean isVisible() {
        return Visible;
    }

    public void setCaptivePortal(String captivePortal) {
        CaptivePortal = captivePortal;
    }

    public void setCaptivePortalEnable(boolean captivePortalEnabled) {
        CaptivePortalEnabled = captivePortalEnabled;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setVisible(boolean visible) {
        Visible = visible;
    }

    public void setWifiName(String wifiName) {
        WifiName = wifiName;
    }
}
