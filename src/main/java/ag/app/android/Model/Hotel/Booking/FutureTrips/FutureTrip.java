/*
 * Holds one trip entry: display and location titles, an image URL, a Prediction for the location,
 * integer longitude and latitude, start and end dates as text, and event and user ids. Data enters
 * through the ten-argument constructor or the setters and leaves through matching getters, with no
 * conversion or checks. Serializing an instance also serializes the referenced Prediction, so
 * writing succeeds only if that type is serializable whenever the field is non-null.
 */
package ag.app.android.Model.Hotel.Booking.FutureTrips;

import ag.app.android.Model.BookAStay.Prediction;

import java.io.Serializable;

public class FutureTrip implements Serializable {

    private String ImageURL;

    private String DisplayTitle;

    /**
     * Typed as Prediction from the BookAStay package, not as the LocationPrediction class in this
     * package.
     */
    private Prediction LocationPrediction;

    private String LocationTitle;

    /**
     * Holds whole numbers only, and the same goes for Latitude. A double coordinate must be cast
     * to fit, and the cast truncates toward zero, so 12.9 is stored as 12 and -0.5 as 0.
     */
    private int Longitude;

    private int Latitude;

    private String EndDate;

    private String EventId;

    private String StartDate;

    private String UserId;

    public FutureTrip() {
    }

    /**
     * Longitude comes before Latitude and EndDate before StartDate here, so swapped int or String
     * arguments still compile.
     */
    public FutureTrip(String ImageURL, String DisplayTitle, Prediction LocationPrediction, String LocationTitle, int Longitude, int Latitude, String EndDate, String EventId, String StartDate, String UserId) {
        this.ImageURL = ImageURL;
        this.DisplayTitle = DisplayTitle;
        this.LocationPrediction = LocationPrediction;
        this.LocationTitle = LocationTitle;
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        this.EndDate = EndDate;
        this.EventId = EventId;
        this.StartDate = StartDate;
        this.UserId = UserId;
    }

    public String getDisplayTitle() {
        return DisplayTitle;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEventId() {
        return EventId;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public int getLatitude() {
        return Latitude;
    }

    public Prediction getLocationPrediction() {
        return LocationPrediction;
    }

    public String getLocationTitle() {
        return LocationTitle;
    }

    public int getLongitude() {
        return Longitude;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setDisplayTitle(String displayTitle) {
        DisplayTitle = displayTitle;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setLatitude(int latitude) {
        Latitude = latitude;
    }

    public void setLocationPrediction(Prediction locationPrediction) {
        LocationPrediction = locationPrediction;
    }

    public void setLocationTitle(String locationTitle) {
        LocationTitle = locationTitle;
    }

    public void setLongitude(int longitude) {
        Longitude = longitude;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
