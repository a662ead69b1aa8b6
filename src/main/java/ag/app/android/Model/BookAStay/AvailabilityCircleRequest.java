/*
 * Carries the parameters of an availability search centred on a point, in one of two forms. The
 * first is a latitude/longitude with a hotel code and optional provider. The second is a
 * prediction reference made of ids, geohashes, a user id, an optional user position and a radius.
 * Both forms share the check-in and check-out strings and the list of room filters. Each
 * constructor fills one form and leaves the other form's fields at their defaults (null for
 * strings, 0 for numbers), so readers must know which form was built rather than trust every
 * getter.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class AvailabilityCircleRequest implements Serializable {
    /**
     * Primitive doubles, so an unset coordinate reads as 0.0 rather than null; since 0.0, 0.0 is
     * also a real position, it cannot mark absence.
     */
    private double Latitude;
    private double Longitude;
    private String HotelCode;
    private String CheckIn;
    private String CheckOut;
    private String Provider;
    /**
     * Stored by reference in every constructor and setter, so later changes to the caller's list
     * show through this request; it is null after the no-argument constructor.
     */
    private List<RoomFilter> RoomAvailabilityList;

    //predictions
    private String Id;
    private String PredictionGroupType;
    private String PredictionType;
    private String SearchSessionToken;
    private String GeoHash;
    private String GeoHashExtended;
    private String UserId;
    /**
     * Stay 0.0 when the prediction constructor without user coordinates is used, just as Latitude
     * and Longitude stay 0.0 in both prediction constructors.
     */
    private double UserLatitude;
    private double UserLongitude;
    /**
     * Whole kilometres only; it stays 0 in both coordinate constructors.
     */
    private int RadiusInKilometers;


    public AvailabilityCircleRequest() {
    }

    /**
     * Sets the point, dates, hotel code and filters, leaving Provider and all prediction fields
     * unset.
     */
    public AvailabilityCircleRequest(double latitude, double longitude, String checkIn, String checkOut, String hotelCode, List<RoomFilter> roomAvailabilityList) {
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.HotelCode = hotelCode;
        this.CheckIn = checkIn;
        this.CheckOut = checkOut;
        this.RoomAvailabilityList = roomAvailabilityList;
    }

    /**
     * Same as the previous constructor, plus Provider.
     */
    public AvailabilityCircleRequest(double latitude, double longitude, String checkIn, String checkOut, String hotelCode, String provider, List<RoomFilter> roomAvailabilityList) {
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.HotelCode = hotelCode;
        this.CheckIn = checkIn;
        this.CheckOut = checkOut;
        this.Provider = provider;
        this.RoomAvailabilityList = roomAvailabilityList;
    }


    /**
     * Prediction form with the user's position; Latitude, Longitude, HotelCode and Provider stay
     * unset.
     */
    public AvailabilityCircleRequest(String id, String predictionGroupType, String predictionType, String searchSessionToken, String geoHash, String geoHashExtended, String userId, double userLatitude, double userLongitude, int radiusInKilometers, String checkIn, String checkOut, List<RoomFilter> roomAvailabilityList) {
        Id = id;
        PredictionGroupType = predictionGroupType;
        PredictionType = predictionType;
        SearchSessionToken = searchSessionToken;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        UserId = userId;
        UserLatitude = userLatitude;
        UserLongitude = userLongitude;
        RadiusInKilometers = radiusInKilometers;
        CheckIn = checkIn;
        CheckOut = checkOut;
        RoomAvailabilityList = roomAvailabilityList;
    }

    /**
     * Prediction form without a user position, so UserLatitude and UserLongitude read 0.0 unless
     * set later.
     */
    public AvailabilityCircleRequest(String id, String predictionGroupType, String predictionType, String searchSessionToken, String geoHash, String geoHashExtended, String userId, int radiusInKilometers, String checkIn, String checkOut, List<RoomFilter> roomAvailabilityList) {
        Id = id;
        PredictionGroupType = predictionGroupType;
        PredictionType = predictionType;
        SearchSessionToken = searchSessionToken;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        UserId = userId;
        RadiusInKilometers = radiusInKilometers;
        CheckIn = checkIn;
        CheckOut = checkOut;
        RoomAvailabilityList = roomAvailabilityList;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public String getId() {
        return Id;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getPredictionGroupType() {
        return PredictionGroupType;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public String getProvider() {
        return Provider;
    }

    public int getRadiusInKilometers() {
        return RadiusInKilometers;
    }

    public List<RoomFilter> getRoomAvailabilityList() {
        return RoomAvailabilityList;
    }

    public String getSearchSessionToken() {
        return SearchSessionToken;
    }

    public String getUserId() {
        return UserId;
    }

    public double getUserLatitude() {
        return UserLatitude;
    }

    public double getUserLongitude() {
        return UserLongitude;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupType = predictionGroupType;
    }

    public void setPredictionType(String predictionType) {
        PredictionType = predictionType;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public void setRadiusInKilometers(int radiusInKilometers) {
        RadiusInKilometers = radiusInKilometers;
    }

    public void setRoomAvailabilityList(List<RoomFilter> roomAvailabilityList) {
        RoomAvailabilityList = roomAvailabilityList;
    }

    public void setSearchSessionToken(String searchSessionToken) {
        SearchSessionToken = searchSessionToken;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserLatitude(double userLatitude) {
        UserLatitude = userLatitude;
    }

    public void setUserLongitude(double userLongitude) {
        UserLongitude = userLongitude;
    }
}
