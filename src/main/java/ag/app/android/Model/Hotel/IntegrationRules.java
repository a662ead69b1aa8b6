/*
 * Holds a latitude, a longitude and an area text as a Serializable value. The coordinates are
 * primitive doubles, so the no-argument constructor leaves them at 0.0, and an unset position
 * cannot be told apart from a real position at 0, 0.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class IntegrationRules implements Serializable {
    private double Latitude;
    private double Longitude;
    private String Area;

    /**
     * Latitude comes first here, which is the reverse of the Hotel constructor's
     * longitude-then-latitude order.
     */
    public IntegrationRules(double latitude, double longitude, String area) {
        Latitude = latitude;
        Longitude = longitude;
        Area = area;
    }
    public IntegrationRules() {
    }


    public String getArea() {
        return Area;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
