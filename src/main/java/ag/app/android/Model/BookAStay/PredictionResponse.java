/*
 * Carries a prediction result split into five category lists (places, hotels, landmarks,
 * transport, organizations) plus a session token. It has one plain getter and setter per field and
 * no logic of its own. The lists are stored and handed back by reference, so a caller that edits a
 * returned list also changes this object. Because it implements Serializable, writing it out also
 * writes every Prediction in the lists, and those must be serializable too.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class PredictionResponse implements Serializable {

    private List<Prediction> PlacesPredictions;
    private List<Prediction> HotelPredictions;
    private List<Prediction> LandmarkPredictions;
    private List<Prediction> TransportPredictions;
    private List<Prediction> OrganizationPredictions;
    private String SessionToken;

    /**
     * Leaves every list and the token null, so readers must check each field before iterating over
     * it.
     */
    public PredictionResponse() {
    }

    /**
     * Keeps each argument as given, with no copying or null checks, so any list may be null or
     * empty.
     */
    public PredictionResponse(List<Prediction> placesPredictions, List<Prediction> hotelPredictions, List<Prediction> landmarkPredictions, List<Prediction> transportPredictions, List<Prediction> organizationPredictions, String sessionToken) {
        PlacesPredictions = placesPredictions;
        HotelPredictions = hotelPredictions;
        LandmarkPredictions = landmarkPredictions;
        TransportPredictions = transportPredictions;
        OrganizationPredictions = organizationPredictions;
        SessionToken = sessionToken;
    }

    public List<Prediction> getHotelPredictions() {
        return HotelPredictions;
    }

    public List<Prediction> getLandmarkPredictions() {
        return LandmarkPredictions;
    }

    public List<Prediction> getOrganizationPredictions() {
        return OrganizationPredictions;
    }

    public List<Prediction> getPlacesPredictions() {
        return PlacesPredictions;
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public List<Prediction> getTransportPredictions() {
        return TransportPredictions;
    }

    public void setHotelPredictions(List<Prediction> hotelPredictions) {
        HotelPredictions = hotelPredictions;
    }

    public void setLandmarkPredictions(List<Prediction> landmarkPredictions) {
        LandmarkPredictions = landmarkPredictions;
    }

    public void setOrganizationPredictions(List<Prediction> organizationPredictions) {
        OrganizationPredictions = organizationPredictions;
    }

    public void setPlacesPredictions(List<Prediction> placesPredictions) {
        PlacesPredictions = placesPredictions;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }

    public void setTransportPredictions(List<Prediction> transportPredictions) {
        TransportPredictions = transportPredictions;
    }
}
