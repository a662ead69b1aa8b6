/*
 * Holds the settings that apply to room service as a whole: whether it is enabled and whether
 * price overrides are allowed. It also holds the default VAT and delivery fee, the delivery and
 * payment option lists, display texts, a pick-up point, a transaction code and automatic-decline
 * settings. It is a plain value holder, and no method here reads one setting to change another.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

public class RoomServiceRules implements Serializable {
    private String HotelId;
    private boolean Enabled, AllowingPriceOverrides;
    /**
     * Both are doubles, but the constructor, setDefaultVAT and setDeliveryFee take int, so values
     * set from code are whole numbers. For example, a fee of 5 is stored as 5.0.
     */
    private double DefaultVAT, DeliveryFee;
    private List<String> DeliveryOptions, PaymentOptions;
    /**
     * AutoDeclineTime is kept as a raw string; nothing here parses it or checks its format.
     */
    private String TransactionCode, Header, Description, DescriptionAsHTML, ImageUrl,PickUpPoint, AutoDeclineTime;
    /**
     * PmsDisabled is not a constructor argument, so it stays false until setPmsDisabled is called.
     */
    private boolean AutoDecline, PmsDisabled;

    public RoomServiceRules() {
    }

    /**
     * Takes defaultVat and deliveryFee as int and widens them to double. The option lists are kept
     * by reference, so later changes by the caller show through getDeliveryOptions and
     * getPaymentOptions.
     */
    public RoomServiceRules(String hotelId, boolean enabled, boolean allowingPriceOverrides, int defaultVat, List<String> deliveryOptions, List<String> paymentOptions, String transactionCode, boolean autoDecline, String autoDeclineTime, String header, String description, String descriptionAsHTML, String imageUrl, String pickUpPoint, int deliveryFee) {
        HotelId = hotelId;
        Enabled = enabled;
        AllowingPriceOverrides = allowingPriceOverrides;
        DefaultVAT = defaultVat;
        DeliveryOptions = deliveryOptions;
        PaymentOptions = paymentOptions;
        TransactionCode = transactionCode;
        AutoDecline = autoDecline;
        AutoDeclineTime = autoDeclineTime;
        Header = header;
        Description = description;
        DescriptionAsHTML = descriptionAsHTML;
        ImageUrl = imageUrl;
        PickUpPoint = pickUpPoint;
        DeliveryFee = deliveryFee;
    }

    public String getAutoDeclineTime() {
        return AutoDeclineTime;
    }

    public double getDefaultVAT() {
        return DefaultVAT;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    /**
     * Returns the stored list itself, so edits by the caller change these rules.
     */
    public List<String> getDeliveryOptions() {
        return DeliveryOptions;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionAsHTML() {
        return DescriptionAsHTML;
    }

    public String getHeader() {
        return Header;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public List<String> getPaymentOptions() {
        return PaymentOptions;
    }

    public String getPickUpPoint() {
        return PickUpPoint;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public boolean isAllowingPriceOverrides() {
        return AllowingPriceOverrides;
    }

    public boolean isAutoDecline() {
        return AutoDecline;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public boolean isPmsDisabled() {
        return PmsDisabled;
    }

    public void setAllowingPriceOverrides(boolean allowingPriceOverrides) {
        AllowingPriceOverrides = allowingPriceOverrides;
    }

    public void setAutoDecline(boolean autoDecline) {
        AutoDecline = autoDecline;
    }

    public void setAutoDeclineTime(String autoDeclineTime) {
        AutoDeclineTime = autoDeclineTime;
    }

    public void setDefaultVAT(int defaultVAT) {
        DefaultVAT = defaultVAT;
    }

    public void setDeliveryFee(int deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public void setDeliveryOptions(List<String> deliveryOptions) {
        DeliveryOptions = deliveryOptions;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        DescriptionAsHTML = descriptionAsHTML;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setPaymentOptions(List<String> paymentOptions) {
        PaymentOptions = paymentOptions;
    }

    public void setPickUpPoint(String pickUpPoint) {
        PickUpPoint = pickUpPoint;
    }

    public void setPmsDisabled(boolean pmsDisabled) {
        PmsDisabled = pmsDisabled;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }
}
