/*
 * Models a stored payment method: brand, holder, card id, masked number, fee, expiry and type. The
 * brand is kept raw and turned into a display name by parseType whenever it is read.
 * parseToCreditCard converts the method into a CreditCard using that display brand.
 */
package ag.app.android.Model.Payment.SubClasses;

import ag.app.android.Model.Settings.CreditCard;

import java.io.Serializable;

public class PaymentMethod implements Serializable {
    public static final String PaymentTypeMobilePay = "MobilePay";
    private String Brand;
    private String CardHolderName;
    private String CardId;
    private String Description;
    private Double Fee;
    private String MaskedNumber;
    private String PaymentMethodType;
    private String ExpiryMonth;
    private String ExpiryYear;
    /**
     * Stays -1 until the three-argument constructor or setListType sets it.
     */
    private int ListType = -1;
    private boolean isPrimary = false;

    public PaymentMethod() {
    }

    /**
     * Passes the display brand from getBrand, not the raw one. Fee must be non-null, because
     * unboxing a null Fee throws NullPointerException, and only the eight-argument constructor or
     * setFee sets it.
     */
    public CreditCard parseToCreditCard() {
        return new CreditCard(getCardId(), getMaskedNumber(), isPrimary(), getBrand(), this.getPaymentMethodType(), getFee().doubleValue());
    }

    public PaymentMethod(String Brand, String CardHolderName, int listType) {
        this.Brand = Brand;
        this.CardHolderName = CardHolderName;
        this.ListType = listType;
    }

    /**
     * Leaves Fee null, so parseToCreditCard throws on such an instance until setFee runs.
     */
    public PaymentMethod(String PaymentMethodType, String cardid) {
        this.PaymentMethodType = PaymentMethodType;
        this.CardId = cardid;
    }

    public PaymentMethod(String PaymentMethodType, String CardId, Double Fee, String MaskedNumber, String Brand, boolean isPrimary, String CardHolderName, String Description) {
        this.PaymentMethodType = PaymentMethodType;
        this.CardId = CardId;
        this.Fee = Fee;
        this.MaskedNumber = MaskedNumber;
        this.Brand = Brand;
        this.isPrimary = isPrimary;
        this.CardHolderName = CardHolderName;
        this.Description = Description;
    }

    /**
     * Maps an exact, case-sensitive CardType constant name to its display form: "american_express"
     * gives "AmericanExpress" and "visa" gives "Visa". Names such as "Visa" or "VISA" make valueOf
     * throw, are caught and come back unchanged, and null also comes back as null. cernet is a
     * valid constant with no mapping, so "cernet" is returned as is.
     */
    public static String parseType(String paymentType) {
        try {
            PaymentMethod.CardType cardType = PaymentMethod.CardType.valueOf(paymentType);
            return cardType == PaymentMethod.CardType.visa ? "Visa" : cardType == PaymentMethod.CardType.master ? "MasterCard" : cardType == PaymentMethod.CardType.american_express ? "AmericanExpress" : cardType == PaymentMethod.CardType.discover ? "Discover" : cardType == PaymentMethod.CardType.jcb ? "JCB" : cardType == PaymentMethod.CardType.diners_club ? "DinersClub" : cardType == PaymentMethod.CardType.dankort ? "Dankort" : cardType == PaymentMethod.CardType.maestro ? "Maestro" : paymentType;
        } catch (IllegalArgumentException | NullPointerException e) {
            return paymentType;
        }
    }

    /**
     * Returns the display form, not the stored value, so setting "master" reads back as
     * "MasterCard".
     */
    public String getBrand() {
        return parseType(this.Brand);
    }

    /**
     * The brand in its display form, as the card type check answers it.
     */
    public String getCardType() {
        return getBrand();
    }

    public String getCardHolderName() {
        return this.CardHolderName;
    }

    public String getCardId() {
        return this.CardId;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getExpiryMonth() {
        return this.ExpiryMonth;
    }

    public String getExpiryYear() {
        return this.ExpiryYear;
    }

    public Double getFee() {
        return this.Fee;
    }

    public int getListType() {
        return this.ListType;
    }

    public String getMaskedNumber() {
        return this.MaskedNumber;
    }

    public String getPaymentMethodType() {
        return this.PaymentMethodType;
    }

    public boolean isPrimary() {
        return this.isPrimary;
    }

    public void setBrand(String brand) {
        this.Brand = brand;
    }

    public void setCardHolderName(String cardHolderName) {
        this.CardHolderName = cardHolderName;
    }

    public void setCardId(String cardId) {
        this.CardId = cardId;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.ExpiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.ExpiryYear = expiryYear;
    }

    public void setFee(Double fee) {
        this.Fee = fee;
    }

    public void setListType(int listType) {
        this.ListType = listType;
    }

    public void setMaskedNumber(String maskedNumber) {
        this.MaskedNumber = maskedNumber;
    }

    public void setPrimary(boolean primary) {
        this.isPrimary = primary;
    }

    /**
     * Constant names must match the raw brand strings exactly for parseType to translate them, so
     * renaming a constant changes which inputs get mapped.
     */
    public enum CardType {
        visa, master, american_express, discover, jcb, diners_club, dankort, maestro, cernet
    }
}
