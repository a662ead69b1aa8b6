/*
 * Holds the full detail of one hotel: description, check-in and check-out times, images,
 * facilities, nearby places, address, rooms, contact details, payment methods and rate fields,
 * plus a base availability. Apart from two derived checks, containsActivityPictures and
 * getPrioritizedMinRate, every member stores or returns a field unchanged. Data enters through the
 * constructor or the setters and is read back by the getters.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the referenced lists, Address and BaseAvailability, and Java
 * throws NotSerializableException if any non-null one is not Serializable.
 */
public class BookAStayHotelContent implements Serializable {
    private double MinRate;
    private double MaxRate;
    /**
     * Kept apart from MinRate and has no fallback logic; it is only stored and returned.
     */
    private double MinPointRate;
    /**
     * Values above 0 take priority over MinRate in getPrioritizedMinRate.
     */
    private double ConvertedMinRate;
    private String ConvertedCurrency;
    private String Currency;
    private String Name;
    private String Description;
    /**
     * Check-in and check-out times are plain strings, and nothing here parses them.
     */
    private String CheckInTime;
    private String CheckOutTime;
    private String HotelImageUrl;
    private List<String> Images;
    private List<HotelFacility> Facilities;
    private List<NearbyLocation> NearbyLocations;
    private String Type;
    /**
     * A double here, unlike the String rating on BookAStayHotel, so code moving a rating between
     * the two must convert it.
     */
    private double Rating;
    private String Latitude;
    private String Longitude;
    /**
     * Written fully qualified because the type comes from the Hotel model package and is not
     * imported here.
     */
    private ag.app.android.Model.Hotel.Address Address;
    private int DistanceFromCentreInMeters;
    /**
     * Although declared in the middle of the field list, it is set from the last constructor
     * parameter.
     */
    private ContentAvailability BaseAvailability;
    private String ProductType;
    private boolean Rewards;
    /**
     * StartDate and EndDate are strings, unlike the Date values in BookAStayFilter, and nothing
     * here parses them.
     */
    private String StartDate;
    private String EndDate;
    private String RateCode;
    private String HotelCode;
    /**
     * Rooms, Images, Facilities, NearbyLocations and PaymentMethods are held by reference. The
     * getters return the same list, so edits through them change this object.
     */
    private List<Room> Rooms;
    private String Phone;
    private String Email;
    private String Website;
    private String FaxNumber;
    private List<PaymentMethod> PaymentMethods;
    private boolean SoldOut;

    public BookAStayHotelContent() {
    }

    /**
     * Assigns each argument to its same-named field, taking arguments as given with no null checks
     * or copies.
     */
    public BookAStayHotelContent(double minRate, double maxRate, double minPointRate, double convertedMinRate, String convertedCurrency, String currency, String name, String description, String checkInTime, String checkOutTime, String hotelImageUrl, List<String> images, List<HotelFacility> facilities, List<NearbyLocation> nearbyLocations, String type, double rating, String latitude, String longitude, ag.app.android.Model.Hotel.Address address, int distanceFromCentreInMeters, String productType, boolean rewards, String startDate, String endDate, String rateCode, String hotelCode, List<Room> rooms, String phone, String email, String website, String faxNumber, List<PaymentMethod> paymentMethods, boolean soldOut, ContentAvailability baseAvailability) {
        MinRate = minRate;
        MaxRate = maxRate;
        MinPointRate = minPointRate;
        ConvertedMinRate = convertedMinRate;
        ConvertedCurrency = convertedCurrency;
        Currency = currency;
        Name = name;
        Description = description;
        CheckInTime = checkInTime;
        CheckOutTime = checkOutTime;
        HotelImageUrl = hotelImageUrl;
        Images = images;
        Facilities = facilities;
        NearbyLocations = nearbyLocations;
        Type = type;
        Rating = rating;
        Latitude = latitude;
        Longitude = longitude;
        Address = address;
        DistanceFromCentreInMeters = distanceFromCentreInMeters;
        BaseAvailability = baseAvailability;
        ProductType = productType;
        Rewards = rewards;
        StartDate = startDate;
        EndDate = endDate;
        RateCode = rateCode;
        HotelCode = hotelCode;
        Rooms = rooms;
        Phone = phone;
        Email = email;
        Website = website;
        FaxNumber = faxNumber;
        PaymentMethods = paymentMethods;
        SoldOut = soldOut;
    }

    /**
     * True only when Images is non-null and holds at least one entry; a null list gives false
     * instead of throwing.
     */
    public boolean containsActivityPictures() {
        return Images != null && Images.size() > 0;
    }

    public ag.app.android.Model.Hotel.Address getAddress() {
        return Address;
    }

    public ContentAvailability getBaseAvailability() {
        return BaseAvailability;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public String getConvertedCurrency() {
        return ConvertedCurrency;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getDescription() {
        return Description;
    }

    public int getDistanceFromCentreInMeters() {
        return DistanceFromCentreInMeters;
    }

    public String getEmail() {
        return Email;
    }

    public String getEndDate() {
        return EndDate;
    }

    public List<HotelFacility> getFacilities() {
        return Facilities;
    }

    public String getFaxNumber() {
        return FaxNumber;
    }

    /**
     * Stored as its own field here, whereas BookAStayHotel reads its code from its Provider.
     */
    public String getHotelCode() {
        return HotelCode;
    }

    public String getHotelImageUrl() {
        return HotelImageUrl;
    }

    public List<String> getImages() {
        return Images;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public double getMaxRate() {
        return MaxRate;
    }

    public double getMinPointRate() {
        return MinPointRate;
    }

    /**
     * Raw rate, returned even when a converted rate exists; use getPrioritizedMinRate for the
     * preferred one.
     */
    public double getMinRate() {
        return MinRate;
    }

    public String getName() {
        return Name;
    }

    public List<NearbyLocation> getNearbyLocations() {
        return NearbyLocations;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return PaymentMethods;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * Same rule as in BookAStayHotel: ConvertedMinRate wins when above 0, so 0 with MinRate 80
     * gives 80, and a negative converted value also falls back. There is no matching currency
     * method here, so callers choose between getConvertedCurrency and getCurrency themselves.
     */
    public double getPrioritizedMinRate() {
        return ConvertedMinRate > 0 ? ConvertedMinRate : MinRate;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getRateCode() {
        return RateCode;
    }

    public double getRating() {
        return Rating;
    }

    public List<Room> getRooms() {
        return Rooms;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getType() {
        return Type;
    }

    public String getWebsite() {
        return Website;
    }

    public boolean isRewards() {
        return Rewards;
    }

    public boolean isSoldOut() {
        return SoldOut;
    }

    public void setAddress(ag.app.android.Model.Hotel.Address address) {
        Address = address;
    }

    public void setBaseAvailability(ContentAvailability baseAvailability) {
        BaseAvailability = baseAvailability;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public void setConvertedCurrency(String convertedCurrency) {
        ConvertedCurrency = convertedCurrency;
    }

    /**
     * A positive value here changes what getPrioritizedMinRate returns.
     */
    public void setConvertedMinRate(double convertedMinRate) {
        ConvertedMinRate = convertedMinRate;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDistanceFromCentreInMeters(int distanceFromCentreInMeters) {
        DistanceFromCentreInMeters = distanceFromCentreInMeters;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFacilities(List<HotelFacility> facilities) {
        Facilities = facilities;
    }

    public void setFaxNumber(String faxNumber) {
        FaxNumber = faxNumber;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public void setHotelImageUrl(String hotelImageUrl) {
        HotelImageUrl = hotelImageUrl;
    }

    /**
     * Passing null or an empty list makes containsActivityPictures return false.
     */
    public void setImages(List<String> images) {
        Images = images;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMaxRate(double maxRate) {
        MaxRate = maxRate;
    }

    public void setMinPointRate(double minPointRate) {
        MinPointRate = minPointRate;
    }

    public void setMinRate(double minRate) {
        MinRate = minRate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNearbyLocations(List<NearbyLocation> nearbyLocations) {
        NearbyLocations = nearbyLocations;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        PaymentMethods = paymentMethods;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setRateCode(String rateCode) {
        RateCode = rateCode;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public void setRewards(boolean rewards) {
        Rewards = rewards;
    }

    public void setRooms(List<Room> rooms) {
        Rooms = rooms;
    }

    public void setSoldOut(boolean soldOut) {
        SoldOut = soldOut;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setWebsite(String website) {
        Website = website;
    }
}
