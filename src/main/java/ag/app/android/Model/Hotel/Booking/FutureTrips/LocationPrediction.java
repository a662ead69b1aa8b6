/*
 * Holds four strings describing a location prediction: a prediction type, a group type, a
 * description and an id. The four-argument constructor and the setters fill them, and the getters
 * return them unchanged. The no-argument constructor leaves all four null so they can be filled
 * through the setters.
 */
package ag.app.android.Model.Hotel.Booking.FutureTrips;

import java.io.Serializable;

public class LocationPrediction implements Serializable {

    private String PredictionType;

    private String PredictionGroupType;

    private String Description;

    private String Id;

    public LocationPrediction() {
    }

    /**
     * Argument order is type, group type, description, id; all four are Strings, so a swapped pair
     * compiles without error.
     */
    public LocationPrediction(String PredictionType, String PredictionGroupType, String Description, String Id) {
        this.PredictionType = PredictionType;
        this.PredictionGroupType = PredictionGroupType;
        this.Description = Description;
        this.Id = Id;
    }

    public String getDescription() {
        return Description;
    }

    public String getId() {
        return Id;
    }

    public String getPredictionGroupType() {
        return PredictionGroupType;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupType = predictionGroupType;
    }

    public void setPredictionType(String predictionType) {
        PredictionType = predictionType;
    }
}
