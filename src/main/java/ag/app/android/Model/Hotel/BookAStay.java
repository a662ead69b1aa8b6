/*
 * Holds one search prediction for booking a stay: an id, the search term, and two type labels that
 * group and classify the prediction. It is a plain Serializable holder whose fields are set
 * through either constructor or the setters and read back unchanged. It does no validation and no
 * formatting.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class BookAStay implements Serializable {
    private String Id;
    private String SearchTerm;
    private String PredictionGroupType;
    private String PredictionType;

    public BookAStay() {

    }

    /**
     * Four String parameters in the order id, search term, group type, type; swapping the two type
     * labels would compile without any warning.
     */
    public BookAStay(String id, String searchTerm, String predictionGroupType, String predictionType) {
        Id = id;
        SearchTerm = searchTerm;
        PredictionGroupType = predictionGroupType;
        PredictionType = predictionType;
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

    public String getSearchTerm() {
        return SearchTerm;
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

    public void setSearchTerm(String searchTerm) {
        SearchTerm = searchTerm;
    }
}
