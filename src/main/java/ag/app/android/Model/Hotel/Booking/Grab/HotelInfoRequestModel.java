/*
 * Holds the parameters of a hotel-info query: a geohash pair, a whole-kilometer radius, a search
 * session token, a prediction type and group type, and an id. All are set by constructor or
 * setters and read back unchanged; nothing is validated or derived.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

public class HotelInfoRequestModel implements Serializable {
    private String GeoHashExtended;
    private String GeoHash;
    /**
     * An int, so only whole kilometers can be expressed; it is 0 after the no-argument constructor
     * until set.
     */
    private int RadiusInKilometers;
    private String SearchSessionToken;
    private String PredictionType;
    private String PredictionGroupType;
    private String Id;


    public HotelInfoRequestModel() {
    }

    /**
     * Leaves GeoHash, GeoHashExtended and SearchSessionToken null. A caller that needs them must
     * use the seven-argument constructor or set them afterwards.
     */
    public HotelInfoRequestModel(int radiusInKilometers, String predictionType, String predictionGroupType, String id) {
        RadiusInKilometers = radiusInKilometers;
        PredictionType = predictionType;
        PredictionGroupType = predictionGroupType;
        Id = id;
    }

    /**
     * The first two Strings are geoHashExtended and then geoHash, and swapping them compiles
     * without error. Every argument is stored unchanged.
     */
    public HotelInfoRequestModel(String geoHashExtended, String geoHash, int radiusInKilometers, String searchSessionToken, String predictionType, String predictionGroupType, String id) {
        GeoHashExtended = geoHashExtended;
        GeoHash = geoHash;
        RadiusInKilometers = radiusInKilometers;
        SearchSessionToken = searchSessionToken;
        PredictionType = predictionType;
        PredictionGroupType = predictionGroupType;
        Id = id;
    }


    public String getGeoHash() {
        return GeoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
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

    public int getRadiusInKilometers() {
        return RadiusInKilometers;
    }

    public String getSearchSessionToken() {
        return SearchSessionToken;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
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

    public void setRadiusInKilometers(int radiusInKilometers) {
        RadiusInKilometers = radiusInKilometers;
    }

    public void setSearchSessionToken(String searchSessionToken) {
        SearchSessionToken = searchSessionToken;
    }
}
