/*
 * Describes one hotel locker: ids, display and internal numbers, description, type, floor, a daily
 * and an hourly price with a currency code, an image and a price-type string. Values are set by
 * constructor or setters and returned unchanged. No price is computed or chosen here, and no code
 * in this class ties the nested PriceTypes enum to the PriceType field.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;

public class Locker implements Serializable {

    private String Id;
    private String HotelId;
    private String Number;
    private String PrefixNumber;
    private String InternalNumber;
    private String Description;
    private String LockerType;
    private String Floor;
    /**
     * Both prices are stored side by side as doubles in the currency named by CurrencyCode. Which
     * one applies is not decided here, and each is 0.0 until set.
     */
    private double DailyPrice;
    private double HourlyPrice;
    private String CurrencyCode;
    private String LockerImage;
    /**
     * A free String: setPriceType accepts any value, not only the names of PriceTypes. The enum's
     * name() gives exactly Daily or Hourly for a caller that compares against it.
     */
    private String PriceType;

    public Locker() {
    }

    /**
     * Thirteen positional parameters, with a run of Strings (number, prefixNumber, internalNumber,
     * description, lockerType, floor), so a swapped argument compiles and is stored silently.
     */
    public Locker(String id, String hotelId, String number, String prefixNumber, String internalNumber, String description, String lockerType, String floor, double dailyPrice, double hourlyPrice, String currencyCode, String lockerImage, String priceType) {
        Id = id;
        HotelId = hotelId;
        Number = number;
        PrefixNumber = prefixNumber;
        InternalNumber = internalNumber;
        Description = description;
        LockerType = lockerType;
        Floor = floor;
        DailyPrice = dailyPrice;
        HourlyPrice = hourlyPrice;
        CurrencyCode = currencyCode;
        LockerImage = lockerImage;
        PriceType = priceType;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public double getDailyPrice() {
        return DailyPrice;
    }

    public String getDescription() {
        return Description;
    }

    public String getFloor() {
        return Floor;
    }

    public String getHotelId() {
        return HotelId;
    }

    public double getHourlyPrice() {
        return HourlyPrice;
    }

    public String getId() {
        return Id;
    }

    public String getInternalNumber() {
        return InternalNumber;
    }

    public String getLockerImage() {
        return LockerImage;
    }

    public String getLockerType() {
        return LockerType;
    }

    public String getNumber() {
        return Number;
    }

    public String getPrefixNumber() {
        return PrefixNumber;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setDailyPrice(double dailyPrice) {
        DailyPrice = dailyPrice;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHourlyPrice(double hourlyPrice) {
        HourlyPrice = hourlyPrice;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInternalNumber(String internalNumber) {
        InternalNumber = internalNumber;
    }

    public void setLockerImage(String lockerImage) {
        LockerImage = lockerImage;
    }

    public void setLockerType(String lockerType) {
        LockerType = lockerType;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setPrefixNumber(String prefixNumber) {
        PrefixNumber = prefixNumber;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    /**
     * Enum constant names are case-sensitive. PriceTypes.valueOf on the PriceType string succeeds
     * only for exactly Daily or Hourly and throws IllegalArgumentException for anything else.
     */
    public enum PriceTypes{
        Daily,Hourly
    }
}
