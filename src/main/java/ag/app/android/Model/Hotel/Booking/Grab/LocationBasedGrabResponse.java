/*
 * Carries one hotel found near a location: its id, name, image URL, colour string and distance in
 * meters. Each value is stored and returned as given, with no conversion.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

public class LocationBasedGrabResponse implements Serializable {

    /**
     * A double in meters, so fractional distances are kept; it is 0.0 after the no-argument
     * constructor until set.
     */
    private double DistanceFromLocationInMeters;
    private String ImageUrl;
    /**
     * Kept as the raw String received; no colour parsing or format check happens here.
     */
    private String HotelColor;
    private String HotelName;
    private String HotelId;

    public LocationBasedGrabResponse() {
    }

    public LocationBasedGrabResponse(double distanceFromLocationInMeters, String imageUrl, String hotelColor, String hotelName, String hotelId) {
        DistanceFromLocationInMeters = distanceFromLocationInMeters;
        ImageUrl = imageUrl;
        HotelColor = hotelColor;
        HotelName = hotelName;
        HotelId = hotelId;
    }


    public double getDistanceFromLocationInMeters() {
        return DistanceFromLocationInMeters;
    }

    public String getHotelColor() {
        return HotelColor;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setDistanceFromLocationInMeters(double distanceFromLocationInMeters) {
        DistanceFromLocationInMeters = distanceFromLocationInMeters;
    }

    public void setHotelColor(String hotelColor) {
        HotelColor = hotelColor;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
