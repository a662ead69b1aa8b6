/*
 * Describes either a room offered for upselling or a header row in a room list. It holds the
 * upsell id, number, floor and type, text and images, a price in two amount/currency pairs, an
 * availability status, features and map coordinates. Four constructors fill different subsets and
 * leave the rest null or false, so which getters return data depends on how the object was built.
 * Price readers go through getPrioritizedAmount and getPrioritizedCurrency, which prefer the
 * converted values, and getPrice joins them. parseCoordinatesToLatLng turns the stored Coordinates
 * into a Google Maps LatLng.
 */
package ag.app.android.Model.RoomUpselling;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

public class AvailableRoomModel implements Serializable {
    /**
     * Availability strings for AvailableStatus; AvailableAllStatus is also what getType returns
     * when Type is unset.
     */
    public static final String AvailableNowStatus="AvailableNowStatus";
    public static final String AvailableSoonStatus="AvailableSoonStatus";
    public static final String AvailableLaterStatus="AvailableLaterStatus";
    public static final String AvailableAllStatus="AvailableAllStatus";
    public static final String NotAvailable="NotAvailable";

    /**
     * A second group of string constants; getType returns Type as given and falls back on
     * AvailableAllStatus only when it is null.
     */
    public static final String Upgrade="Upgrade";
    public static final String ChooseRoomType="ChooseRoomType";
    public static final String UpgradeRoomType="UpgradeRoomType";
    public static final String AutoAssignRoomType="AutoAssignRoomType";

    private String UpsellId;
    private String RoomType;
    private String Description;
    private String Number;
    private String Floor;
    private String Image;
    /**
     * Prices are kept as strings, so no arithmetic or rounding happens here; Amount/Currency and
     * ConvertedAmount/ConvertedCurrency form the two pairs the prioritized getters choose between.
     */
    private String  Amount;
    private String  ConvertedAmount;
    private String Currency;
    private String ConvertedCurrency;
    private String AvailableStatus;
    private List<RoomFeature> RoomFeatures;
    /**
     * Starts false; only the full constructor or setToBeAdded changes it.
     */
    private boolean isToBeAdded = false;
    private List<String> ImageList;
    private boolean IsAnAdapterHeader;
    /**
     * The field shares its type's name; in expressions inside this class, Coordinates means this
     * field.
     */
    private Coordinates Coordinates;
    private String Type;

    public AvailableRoomModel() {
    }

    /**
     * Fills only the number, converted price, status and coordinates; Amount and Currency stay
     * null, so the prioritized getters return the converted values or null.
     */
    public AvailableRoomModel(String number, String convertedAmount, String convertedCurrency, String availableStatus, Coordinates coordinates) {
        Number = number;
        ConvertedAmount = convertedAmount;
        ConvertedCurrency = convertedCurrency;
        AvailableStatus = availableStatus;
        Coordinates=coordinates;
    }

    /**
     * Fills the number, type and coordinates; AvailableStatus stays null and no price is set, so
     * getPrice returns "".
     */
    public AvailableRoomModel(String number, String type,Coordinates coordinates) {
        Number = number;
        Type = type;
        Coordinates=coordinates;
    }

    /**
     * Fills only the status and the header flag; every other field is null, Coordinates included.
     */
    public AvailableRoomModel(String availableStatus,boolean isAnAdapterHeader) {
        AvailableStatus = availableStatus;
        IsAnAdapterHeader=isAnAdapterHeader;
    }

    public AvailableRoomModel(String upsellId, String roomType, String description, String number,
                              String floor, String image, String amount, String convertedAmount,
                              String currency, String convertedCurrency, String availableStatus,
                              boolean isToBeAdded, boolean isAnAdapterHeader, List<RoomFeature> roomFeatures,
                              Coordinates coordinates, List<String> imageList) {
        UpsellId = upsellId;
        RoomType = roomType;
        Description = description;
        Number = number;
        Floor = floor;
        Image = image;
        Amount = amount;
        ConvertedAmount = convertedAmount;
        Currency = currency;
        ConvertedCurrency = convertedCurrency;
        AvailableStatus = availableStatus;
        this.isToBeAdded = isToBeAdded;
        ImageList = imageList;
        this.IsAnAdapterHeader = isAnAdapterHeader;
        this.RoomFeatures = roomFeatures;
        Coordinates=coordinates;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public String getRoomType() {
        return RoomType;
    }

    public String getAmount() {
        return Amount;
    }


    public String getAvailableStatus() {
        return AvailableStatus;
    }

    public String getFloor() {
        return Floor;
    }

    public List<RoomFeature> getRoomFeatures() {
        return RoomFeatures;
    }



    public boolean isAnAdapterHeader() {
        return IsAnAdapterHeader;
    }

    public boolean isToBeAdded() {
        return isToBeAdded;
    }

    public List<String> getImageList() {
        return ImageList;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public void setRoomFeatures(List<RoomFeature> roomFeatures) {
        RoomFeatures = roomFeatures;
    }

    public void setAnAdapterHeader(boolean anAdapterHeader) {
        IsAnAdapterHeader = anAdapterHeader;
    }

    public void setToBeAdded(boolean toBeAdded) {
        isToBeAdded = toBeAdded;
    }

    public void setAvailableStatus(String availableStatus) {
        AvailableStatus = availableStatus;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }


    public String getUpsellId() {
        return UpsellId;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getNumber() {
        return Number;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getConvertedAmount() {
        return ConvertedAmount;
    }

    public String getConvertedCurrency() {
        return ConvertedCurrency;
    }

    /**
     * Returns ConvertedAmount when it is non-null, else Amount; e.g. Amount "120" with
     * ConvertedAmount "130" gives "130", and with ConvertedAmount null gives "120". An empty
     * converted string still wins, since only null is tested.
     */
    public String getPrioritizedAmount(){
        return ConvertedAmount == null ? Amount : ConvertedAmount;
    }

    /**
     * Chosen independently of the amount: with ConvertedAmount "130", ConvertedCurrency null and
     * Currency "EUR", getPrice yields "EUR 130".
     */
    public String getPrioritizedCurrency(){
        return ConvertedCurrency== null ? Currency : ConvertedCurrency;
    }

    /**
     * The price as shown: prioritized currency and amount, e.g. "EUR 130". Without an amount it
     * is empty.
     */
    public String getPrice() {
        String amount = getPrioritizedAmount();
        if (amount == null) return "";
        String currency = getPrioritizedCurrency();
        return currency == null ? amount : currency + " " + amount;
    }

    /**
     * The room's theme, its room type.
     */
    public String getTheme() {
        return RoomType;
    }

    public void setConvertedAmount(String convertedAmount) {
        ConvertedAmount = convertedAmount;
    }

    public void setConvertedCurrency(String convertedCurrency) {
        ConvertedCurrency = convertedCurrency;
    }



    public ag.app.android.Model.RoomUpselling.Coordinates getCoordinates() {
        return Coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        Coordinates = coordinates;
    }
    /**
     * Needs Coordinates to be set; the header and no-argument constructors leave it null, and a
     * call then throws NullPointerException. Each call builds a new LatLng.
     */
    public LatLng parseCoordinatesToLatLng(){

        return new LatLng(Coordinates.getLat(),Coordinates.getLng());
    }
    public String getType() {
        return Type==null ? AvailableAllStatus : Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUpsellId(String upsellId) {
        UpsellId = upsellId;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }
}
