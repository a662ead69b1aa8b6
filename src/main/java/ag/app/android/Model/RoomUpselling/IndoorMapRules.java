/*
 * Values are stored as given with no range checks. The no-argument constructor leaves the strings
 * null, the doubles 0.0 and the flag false, so a rule built that way reads as disabled.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Indoor map rule model
 * Encapsulates the map api key, location, zoom factor,
 * and other fundamental configurations and requirements
 * to further visualize the indoor map view
 */
public class IndoorMapRules implements Serializable {

    private String ApiKey, BuildingId;
    /**
     * Latitude and Longitude are separate doubles here, unlike the Coordinates pair used for
     * rooms; ZoomFactor is stored without limits.
     */
    private double Latitude, Longitude, ZoomFactor;
    private boolean IsEnabled;

    public IndoorMapRules() {

    }

    /**
     * The flag comes first here, while the field list puts it last; latitude, longitude and
     * zoomFactor are three adjacent doubles, so a swapped order compiles without error.
     */
    public IndoorMapRules(boolean enabled, String apiKey, String buildingId,
                          double latitude, double longitude, double zoomFactor) {
        IsEnabled = enabled;
        ApiKey = apiKey;
        BuildingId = buildingId;
        Latitude = latitude;
        Longitude = longitude;
        ZoomFactor = zoomFactor;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public String getBuildingId() {
        return BuildingId;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public double getZoomFactor() {
        return ZoomFactor;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public void setBuildingId(String buildingId) {
        BuildingId = buildingId;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setZoomFactor(double zoomFactor) {
        ZoomFactor = zoomFactor;
    }
}
