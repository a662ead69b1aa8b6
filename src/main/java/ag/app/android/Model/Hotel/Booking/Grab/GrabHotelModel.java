/*
 * Carries one hotel entry of a hotel-grab listing as a plain Serializable bean. It holds identity,
 * provider and rate codes, images, benefits, address, coordinates, geohashes and two distances,
 * all set through constructors or setters and read back unchanged. The same type can also act as a
 * list header: the two-argument constructor fills only ListType and HeaderText and leaves every
 * hotel field null or zero. No field is validated or derived from another, and lists and nested
 * objects are kept by reference. No serialVersionUID is declared, so Java computes one from the
 * class shape, and adding, removing or renaming a field changes it.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.Hotel.HotelImage;
import ag.app.android.Model.Hotel.PrimaryHotelImage;

import java.io.Serializable;
import java.util.List;

public class GrabHotelModel implements Serializable {

    private String Provider;
    /**
     * Held by reference. The full constructor and setHotelImages store the caller's list as is,
     * and getHotelImages returns that same list, so later changes by the caller show through here;
     * it is null when never set.
     */
    private List<HotelImage> HotelImages;
    private List<String> AeroGuestBenefits;
    private PrimaryHotelImage PrimaryHotelImage;
    private String HotelType;
    private String SiteCode;
    private String RateCode;
    private String ProductType;
    private String PMSType;
    /**
     * Longitude and Latitude default to 0.0 with the no-argument, id-only and header constructors,
     * so a 0.0/0.0 pair cannot by itself tell a real position from a missing one.
     */
    private double Longitude;
    private double Latitude;
    private int HotelBedsCode;
    /**
     * Stored as whole meters in an int, while DistanceToCoordinate is a double; the two are set
     * independently and are never compared or recomputed here.
     */
    private int DistanceFromCentreInMeters;
    /**
     * Written fully qualified because Address is not imported in this file; the field itself is
     * also named Address.
     */
    private ag.app.android.Model.Hotel.Address Address;
    private String OrganizationId;
    private String HotelName;
    private String State;
    private String HotelId;
    private String GeoHashExtended;
    private String GeoHash;
    private double DistanceToCoordinate;

    /**
     * Defaults to 0, and the id-only and full constructors keep that value. Only the header
     * constructor or setListType gives it another value, so a row built with hotel data reads as
     * list type 0 unless changed afterwards.
     */
    private int ListType = 0;
    /**
     * Null for every instance not built by the header constructor or given a value through
     * setHeaderText.
     */
    private String HeaderText;

    public GrabHotelModel() {
    }

    /**
     * Sets only the id; every other field stays null, 0 or 0.0, with ListType 0.
     */
    public GrabHotelModel(String HotelId) {
        this.HotelId = HotelId;
    }

    /**
     * Builds a header-style entry: ListType and HeaderText are set and every hotel field stays
     * null or zero. Code reading such an entry needs to check getListType before relying on the
     * hotel getters.
     */
    public GrabHotelModel(int listType, String headerText) {
        this.ListType = listType;
        this.HeaderText = headerText;
    }

    /**
     * Assigns every hotel field positionally. Several neighbouring parameters are Strings (for
     * example state, hotelId, geoHashExtended, geoHash), so swapped arguments still compile and
     * are stored silently. ListType and HeaderText are not parameters and keep 0 and null.
     */
    public GrabHotelModel(String provider, List<HotelImage> hotelImages, List<String> aeroGuestBenefits, ag.app.android.Model.Hotel.PrimaryHotelImage primaryHotelImage, String hotelType, String siteCode, String rateCode, String productType, String PMSType, double longitude, double latitude, int hotelBedsCode, int distanceFromCentreInMeters, ag.app.android.Model.Hotel.Address address, String organizationId, String hotelName, String state, String hotelId, String geoHashExtended, String geoHash, double distanceToCoordinate) {
        Provider = provider;
        HotelImages = hotelImages;
        AeroGuestBenefits = aeroGuestBenefits;
        PrimaryHotelImage = primaryHotelImage;
        HotelType = hotelType;
        SiteCode = siteCode;
        RateCode = rateCode;
        ProductType = productType;
        this.PMSType = PMSType;
        Longitude = longitude;
        Latitude = latitude;
        HotelBedsCode = hotelBedsCode;
        DistanceFromCentreInMeters = distanceFromCentreInMeters;
        Address = address;
        OrganizationId = organizationId;
        HotelName = hotelName;
        State = state;
        HotelId = hotelId;
        GeoHashExtended = geoHashExtended;
        GeoHash = geoHash;
        DistanceToCoordinate = distanceToCoordinate;
    }

    public ag.app.android.Model.Hotel.Address getAddress() {
        return Address;
    }

    public List<String> getAeroGuestBenefits() {
        return AeroGuestBenefits;
    }

    public int getDistanceFromCentreInMeters() {
        return DistanceFromCentreInMeters;
    }

    public double getDistanceToCoordinate() {
        return DistanceToCoordinate;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public String getHeaderText() {
        return HeaderText;
    }

    public int getHotelBedsCode() {
        return HotelBedsCode;
    }

    public String getHotelId() {
        return HotelId;
    }

    public List<HotelImage> getHotelImages() {
        return HotelImages;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelType() {
        return HotelType;
    }

    public double getLatitude() {
        return Latitude;
    }

    public int getListType() {
        return ListType;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public String getPMSType() {
        return PMSType;
    }

    public PrimaryHotelImage getPrimaryHotelImage() {
        return PrimaryHotelImage;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getProvider() {
        return Provider;
    }

    public String getRateCode() {
        return RateCode;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public String getState() {
        return State;
    }

    public void setAddress(ag.app.android.Model.Hotel.Address address) {
        Address = address;
    }

    public void setAeroGuestBenefits(List<String> aeroGuestBenefits) {
        AeroGuestBenefits = aeroGuestBenefits;
    }

    public void setDistanceFromCentreInMeters(int distanceFromCentreInMeters) {
        DistanceFromCentreInMeters = distanceFromCentreInMeters;
    }

    public void setDistanceToCoordinate(double distanceToCoordinate) {
        DistanceToCoordinate = distanceToCoordinate;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public void setHeaderText(String headerText) {
        HeaderText = headerText;
    }

    public void setHotelBedsCode(int hotelBedsCode) {
        HotelBedsCode = hotelBedsCode;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelImages(List<HotelImage> hotelImages) {
        HotelImages = hotelImages;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setHotelType(String hotelType) {
        HotelType = hotelType;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setListType(int listType) {
        ListType = listType;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public void setPMSType(String PMSType) {
        this.PMSType = PMSType;
    }

    public void setPrimaryHotelImage(PrimaryHotelImage primaryHotelImage) {
        PrimaryHotelImage = primaryHotelImage;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public void setRateCode(String rateCode) {
        RateCode = rateCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public void setState(String state) {
        State = state;
    }
}
