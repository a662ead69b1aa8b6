/*
 * Describes one bookable rate for a room: key, type, policy and payment codes, board details,
 * cancellation terms, lowest price in money and in points, currency, offers and an image, plus a
 * selection flag. Every field is only stored and read back; nothing is derived from another field.
 * The nested RateTypes enum lists three board kinds, while RateType itself is a free string.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.List;

public class RoomRate implements Serializable {
    /**
     * RateType and BoardTypeCode are strings, so comparing them with these constants needs name()
     * or valueOf, and valueOf throws IllegalArgumentException for any other spelling.
     */
    public enum RateTypes {
        BREAKFAST,
        HALFBOARD,
        FULLBOARD
    }

    private String RateKey;
    private String RateType;
    private boolean RateReCheck;
    private String RatePolicyId;
    private boolean BreakFastIncluded;
    private boolean FreeCancellation;
    private String PaymentTypeCode;
    /**
     * A list of policies and a single policy string are both kept; the constructor and setters
     * fill them separately, so neither follows from the other.
     */
    private List<String> CancellationPolicies;
    private String CancellationPolicy;
    /**
     * Money is a double and points an int, kept exactly as given with no conversion; MinRate 99.99
     * and MinPointRate 5000 simply sit side by side.
     */
    private double MinRate;
    private int MinPointRate;
    private String Currency;
    private List<String> Offers;
    private String ImageUrl;
    private String BoardTypeCode;
    private String BoardDescription;
    /**
     * The selection state is not a constructor argument, so every new RoomRate starts unselected
     * (false) until setSelected(true) is called.
     */
    private boolean isSelected;

    public RoomRate() {
    }

    /**
     * boardTypeCode comes first here although its field is declared later, and boardDescription
     * comes last; with this many String parameters in a row, a misordered call still compiles.
     */
    public RoomRate(String boardTypeCode,String rateKey, String rateType, boolean rateReCheck, String ratePolicyId, boolean breakFastIncluded, boolean freeCancellation, String paymentTypeCode, List<String> cancellationPolicies, String cancellationPolicy, double minRate, int minPointRate, String currency, List<String> offers, String imageUrl, String boardDescription) {
        BoardTypeCode = boardTypeCode;
        RateKey = rateKey;
        RateType = rateType;
        RateReCheck = rateReCheck;
        RatePolicyId = ratePolicyId;
        BreakFastIncluded = breakFastIncluded;
        FreeCancellation = freeCancellation;
        PaymentTypeCode = paymentTypeCode;
        CancellationPolicies = cancellationPolicies;
        CancellationPolicy = cancellationPolicy;
        MinRate = minRate;
        MinPointRate = minPointRate;
        Currency = currency;
        Offers = offers;
        ImageUrl = imageUrl;
        BoardDescription = boardDescription;
    }

    public String getBoardDescription() {
        return BoardDescription;
    }

    public String getBoardTypeCode() {
        return BoardTypeCode;
    }

    public List<String> getCancellationPolicies() {
        return CancellationPolicies;
    }

    public String getCancellationPolicy() {
        return CancellationPolicy;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getMinPointRate() {
        return MinPointRate;
    }

    public double getMinRate() {
        return MinRate;
    }

    public List<String> getOffers() {
        return Offers;
    }

    public String getPaymentTypeCode() {
        return PaymentTypeCode;
    }

    public String getRateKey() {
        return RateKey;
    }

    public String getRatePolicyId() {
        return RatePolicyId;
    }

    public String getRateType() {
        return RateType;
    }

    public boolean isBreakFastIncluded() {
        return BreakFastIncluded;
    }

    public boolean isFreeCancellation() {
        return FreeCancellation;
    }

    public boolean isRateReCheck() {
        return RateReCheck;
    }

    /**
     * The getter and setter use the name selected while the field is isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setBoardDescription(String boardDescription) {
        BoardDescription = boardDescription;
    }

    public void setBoardTypeCode(String boardTypeCode) {
        BoardTypeCode = boardTypeCode;
    }

    public void setBreakFastIncluded(boolean breakFastIncluded) {
        BreakFastIncluded = breakFastIncluded;
    }

    public void setCancellationPolicies(List<String> cancellationPolicies) {
        CancellationPolicies = cancellationPolicies;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        CancellationPolicy = cancellationPolicy;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setFreeCancellation(boolean freeCancellation) {
        FreeCancellation = freeCancellation;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setMinPointRate(int minPointRate) {
        MinPointRate = minPointRate;
    }

    public void setMinRate(double minRate) {
        MinRate = minRate;
    }

    public void setOffers(List<String> offers) {
        Offers = offers;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        PaymentTypeCode = paymentTypeCode;
    }

    public void setRateKey(String rateKey) {
        RateKey = rateKey;
    }

    public void setRatePolicyId(String ratePolicyId) {
        RatePolicyId = ratePolicyId;
    }

    public void setRateReCheck(boolean rateReCheck) {
        RateReCheck = rateReCheck;
    }

    public void setRateType(String rateType) {
        RateType = rateType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
