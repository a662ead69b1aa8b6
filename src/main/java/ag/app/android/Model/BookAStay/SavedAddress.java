/*
 * Stores a latitude and a longitude as strings rather than numbers, so callers must parse them and
 * handle text that is not a valid coordinate. Both start null.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class SavedAddress implements Serializable {
    private String Latitude;
    private String Longitude;


    public SavedAddress() {
    }

    public SavedAddress(String latitude, String longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
