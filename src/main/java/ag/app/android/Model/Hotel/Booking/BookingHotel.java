/*
 * Holds one hotel's booking-side record: identifiers, name, coordinates with two geohash strings,
 * provider, a state string and a primary image, all reached through plain getters and setters. No
 * method validates or links fields, so agreement between Latitude/Longitude and the geohash
 * strings rests on whoever fills the object. Java serialization of an instance also needs the
 * referenced PrimaryHotelImage to be serializable.
 */
package ag.app.android.Model.Hotel.Booking;

import ag.app.android.Model.Hotel.PrimaryHotelImage;

import java.io.Serializable;

public class BookingHotel implements Serializable {
    /**
     * These three constants sit beside the State field, but setState and the constructor accept
     * any string, so nothing here limits State to them.
     */
    public static final String ACTIVATEDSTATE="Activated";
    public static final String DEACTIVATEDSTATE="Deactivated";
    public static final String DUPLICATED="Duplicated";

    private String GeoHash;
    private String GeoHashExtended;
    private String HotelId;
    private String State;
    private String HotelName;
    private int HotelBedsCode;
    private String ERevMaxCode;
    private double Latitude;
    private double Longitude;
    private String Provider;
    /**
     * Stored by reference: the constructor and setter keep the caller's object, and the getter
     * hands back that same instance.
     */
    private PrimaryHotelImage PrimaryHotelImage;

    /**
     * Leaves every reference field null and the numbers at 0, so HotelBedsCode 0 or coordinates
     * 0.0 can also mean unset.
     */
    public BookingHotel() {
    }

    public BookingHotel(String geoHash, String geoHashExtended, String hotelId, String state,
                        String hotelName, int hotelBedsCode, String ERevMaxCode, double latitude,
                        double longitude, String provider, PrimaryHotelImage primaryHotelImage) {
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        HotelId = hotelId;
        State = state;
        HotelName = hotelName;
        HotelBedsCode = hotelBedsCode;
        // The parameter has the field's exact name, so this. is required; without it the parameter
        // would be assigned to itself and the field would stay null.
        this.ERevMaxCode = ERevMaxCode;
        Latitude = latitude;
        Longitude = longitude;
        Provider = provider;
        PrimaryHotelImage = primaryHotelImage;
    }

    public String getERevMaxCode() {
        return ERevMaxCode;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public int getHotelBedsCode() {
        return HotelBedsCode;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    /**
     * The return type is written fully qualified; it names the same imported type as the field.
     */
    public ag.app.android.Model.Hotel.PrimaryHotelImage getPrimaryHotelImage() {
        return PrimaryHotelImage;
    }

    public String getProvider() {
        return Provider;
    }

    public String getState() {
        return State;
    }

    public void setERevMaxCode(String ERevMaxCode) {
        this.ERevMaxCode = ERevMaxCode;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public void setHotelBedsCode(int hotelBedsCode) {
        HotelBedsCode = hotelBedsCode;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPrimaryHotelImage(ag.app.android.Model.Hotel.PrimaryHotelImage primaryHotelImage) {
        PrimaryHotelImage = primaryHotelImage;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public void setState(String state) {
        State = state;
    }
}
