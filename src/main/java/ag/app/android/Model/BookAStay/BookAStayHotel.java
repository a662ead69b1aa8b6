/*
 * Describes one hotel in a list of search results, with rates, location, provider, loyalty and
 * room data. It also serves as a list entry carrying only an item type and header fields when
 * built with the short constructors. The rate and currency to show are picked by
 * getPrioritizedMinRate and getPrioritizedCurrency, which prefer the converted values. The static
 * listContainsHotelCode checks a list for a hotel whose provider code matches.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes every non-null referenced object, such as
 * Provider, LoyaltyProgram and the room list, and fails with NotSerializableException if any of
 * them does not implement Serializable.
 */
public class BookAStayHotel implements Serializable {
    public static final String AGREADYHOTEL = "AGREADY";

    private double MinRate;
    private double MaxRate;
    /**
     * A value of zero or below counts as no converted rate, and getPrioritizedMinRate then falls
     * back to MinRate.
     */
    private double ConvertedMinRate;
    /**
     * A null value here makes getPrioritizedCurrency fall back to Currency.
     */
    private String ConvertedCurrency;
    private String Currency;
    private String Name;
    private String HotelImageUrl;
    private String Type;
    /**
     * HotelType is not a parameter of any constructor; only setHotelType assigns it.
     */
    private String HotelType;
    private String Rating;
    private String Latitude;
    private String Longitude;
    private String City;
    private int DistanceFromCentreInMeters;
    private String ProductType;
    private String StartDate;
    private String EndDate;

    private int DistanceFromLocation;

    private Provider Provider;

    private HotelLoyalty LoyaltyProgram;

    /**
     * RecommendedRooms and the other list fields are stored and returned by reference, not copied.
     */
    private ArrayList<HotelRoom> RecommendedRooms;

    /**
     * Holds benefit names as strings. It shares its name with the AeroGuestBenefits enum below but
     * is a separate member, and Java tells them apart because one is a field and the other a type.
     */
    private ArrayList<String> AeroGuestBenefits;
    private boolean SoldOut;
    private boolean AeroGuestReadyHotel;

    private String OrganizationName;

    /**
     * Defaults to 1 for objects built by the no-argument or full constructor; the header
     * constructors set it from their argument.
     */
    private int ItemType = 1;
    private String HeaderType;
    /**
     * Stays -1 unless a constructor or setHeaderAmount supplies an amount; the two-argument header
     * constructor leaves it at -1.
     */
    private int HeaderAmount = -1;

    public BookAStayHotel() {
    }

    /**
     * Walks the list and returns true at the first hotel whose provider code equals codeHotels,
     * skipping null hotels, null providers and null codes. A null codeHotels never matches,
     * because String.equals(null) is false. Returns false when Utils.isCollectionEmpty reports the
     * list empty.
     */
    public static boolean listContainsHotelCode(ArrayList<BookAStayHotel> hotels, String codeHotels) {
        if (!Utils.isCollectionEmpty(hotels)) {
            for (BookAStayHotel hotel : hotels) {
                if (hotel != null && hotel.getProvider() != null && hotel.getProvider().getCode() != null && hotel.getProvider().getCode().equals(codeHotels)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shortcut for getProvider().getCode() that gives null when there is no provider.
     */
    public String getHotelCode() {
        if (getProvider() != null) {
            return getProvider().getCode();
        } else {
            return null;
        }
    }

    public static final String HOTEL = "HOTEL";
    public static final String BOUTIQUE = "BOUTIQUE";
    public static final String HOSTEL = "HOSTEL";

    /**
     * Builds an entry carrying only ItemType and HeaderType; rates, names and lists stay at their
     * defaults of 0, null and false.
     */
    public BookAStayHotel(int itemType, String headerType) {
        ItemType = itemType;
        HeaderType = headerType;
    }

    public BookAStayHotel(int itemType, String headerType, int headerAmount) {
        ItemType = itemType;
        HeaderType = headerType;
        HeaderAmount = headerAmount;
    }

    /**
     * Like the three-argument form, but also sets OrganizationName.
     */
    public BookAStayHotel(int itemType, String headerType, int headerAmount, String organizationName) {
        ItemType = itemType;
        HeaderType = headerType;
        HeaderAmount = headerAmount;
        OrganizationName = organizationName;
    }

    /**
     * Copies every argument into its matching field. ItemType keeps its default of 1, HeaderAmount
     * stays -1 and HeaderType stays null.
     */
    public BookAStayHotel(double minRate, double maxRate, double convertedMinRate, String convertedCurrency, String currency,
                          String name, String hotelImageUrl, String type, String rating, String latitude, String longitude,
                          String city, int distanceFromCentreInMeters, String productType, String startDate, String endDate,
                          int distanceFromLocation, Provider provider, HotelLoyalty loyaltyProgram,
                          ArrayList<HotelRoom> recommendedRooms, ArrayList<String> aeroGuestBenefits, boolean soldOut,
                          boolean isAeroGuestReadyHotel, String organizationName) {
        MinRate = minRate;
        MaxRate = maxRate;
        ConvertedMinRate = convertedMinRate;
        ConvertedCurrency = convertedCurrency;
        Currency = currency;
        Name = name;
        HotelImageUrl = hotelImageUrl;
        Type = type;
        Rating = rating;
        Latitude = latitude;
        Longitude = longitude;
        City = city;
        DistanceFromCentreInMeters = distanceFromCentreInMeters;
        ProductType = productType;
        StartDate = startDate;
        EndDate = endDate;
        DistanceFromLocation = distanceFromLocation;
        Provider = provider;
        LoyaltyProgram = loyaltyProgram;
        RecommendedRooms = recommendedRooms;
        AeroGuestBenefits = aeroGuestBenefits;
        SoldOut = soldOut;
        AeroGuestReadyHotel = isAeroGuestReadyHotel;
        OrganizationName = organizationName;
    }

    public ArrayList<String> getAeroGuestBenefits() {
        return AeroGuestBenefits;
    }

    public String getCity() {
        return City;
    }

    public String getConvertedCurrency() {
        return ConvertedCurrency;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    public int getDistanceFromCentreInMeters() {
        return DistanceFromCentreInMeters;
    }

    public int getDistanceFromLocation() {
        return DistanceFromLocation;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getHeaderAmount() {
        return HeaderAmount;
    }

    public String getHeaderType() {
        return HeaderType;
    }

    public String getHotelImageUrl() {
        return HotelImageUrl;
    }

    public String getHotelType() {
        return HotelType;
    }

    public int getItemType() {
        return ItemType;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public HotelLoyalty getLoyaltyProgram() {
        return LoyaltyProgram;
    }

    public double getMaxRate() {
        return MaxRate;
    }

    public String getName() {
        return Name;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    /**
     * Picks ConvertedCurrency whenever it is non-null, even if it is empty, and Currency
     * otherwise.
     */
    public String getPrioritizedCurrency() {
        return ConvertedCurrency != null ? ConvertedCurrency : Currency;
    }

    public double getPrioritizedMinRate() {
        // For ConvertedMinRate 0 and MinRate 120 this gives 120; for ConvertedMinRate 95.5 it
        // gives 95.5. This test is separate from getPrioritizedCurrency, which looks only at
        // ConvertedCurrency.
        return ConvertedMinRate > 0 ? ConvertedMinRate : MinRate;
    }

    public String getProductType() {
        return ProductType;
    }

    /**
     * Returns the stored Provider, from which getHotelCode and listContainsHotelCode read the
     * code.
     */
    public ag.app.android.Model.BookAStay.Provider getProvider() {
        return Provider;
    }

    public String getRating() {
        return Rating;
    }

    public ArrayList<HotelRoom> getRecommendedRooms() {
        return RecommendedRooms;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getType() {
        return Type;
    }

    public boolean isAeroGuestReadyHotel() {
        return AeroGuestReadyHotel;
    }

    public boolean isSoldOut() {
        return SoldOut;
    }

    public void setAeroGuestBenefits(ArrayList<String> aeroGuestBenefits) {
        AeroGuestBenefits = aeroGuestBenefits;
    }

    public void setAeroGuestReadyHotel(boolean aeroGuestReadyHotel) {
        AeroGuestReadyHotel = aeroGuestReadyHotel;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setConvertedCurrency(String convertedCurrency) {
        ConvertedCurrency = convertedCurrency;
    }

    /**
     * Setting this to a positive value makes getPrioritizedMinRate report it instead of MinRate.
     */
    public void setConvertedMinRate(double convertedMinRate) {
        ConvertedMinRate = convertedMinRate;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDistanceFromCentreInMeters(int distanceFromCentreInMeters) {
        DistanceFromCentreInMeters = distanceFromCentreInMeters;
    }

    public void setDistanceFromLocation(int distanceFromLocation) {
        DistanceFromLocation = distanceFromLocation;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setHeaderAmount(int headerAmount) {
        HeaderAmount = headerAmount;
    }

    public void setHeaderType(String headerType) {
        HeaderType = headerType;
    }

    public void setHotelImageUrl(String hotelImageUrl) {
        HotelImageUrl = hotelImageUrl;
    }

    public void setHotelType(String hotelType) {
        HotelType = hotelType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setLoyaltyProgram(HotelLoyalty loyaltyProgram) {
        LoyaltyProgram = loyaltyProgram;
    }

    public void setMaxRate(double maxRate) {
        MaxRate = maxRate;
    }

    public void setMinRate(double minRate) {
        MinRate = minRate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setProvider(ag.app.android.Model.BookAStay.Provider provider) {
        Provider = provider;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public void setRecommendedRooms(ArrayList<HotelRoom> recommendedRooms) {
        RecommendedRooms = recommendedRooms;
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

    /**
     * Enum of benefit kinds, separate from the AeroGuestBenefits string list field; nothing in
     * this class converts between them.
     */
    public enum AeroGuestBenefits {
        CheckIn,
        ChooseRoom,
        MobileKey,
        EarnRewards,
        RestaurantDiscount,
        Experiences,
        AvoidPaperwork,
        EarlyRoom,
    }
}
