/*
 * Holds one saved payment card or payment method as a Serializable bean, plus an integer list type
 * that tells a card entry apart from other kinds of list item. Both card constructors set the list
 * type to 0. CreditCard(int) sets only the list type and leaves every card field null, false or
 * 0.0. Values go in and out through plain getters and setters, and getExpiryString is the one
 * derived value.
 */
package ag.app.android.Model.Settings;

import java.io.Serializable;

public class CreditCard implements Serializable {
    /**
     * Brand names as enum constants; the Brand field itself is a free String, and nothing in this
     * class converts between the two.
     */
    public enum BrandTypes{
        american_express,
        dankort,
        diners_club,
        discover,
        jcb,
        maestro,
        master,
        MobilePay,
        visa,
        none
    }
    private String CardId;
    private String MaskedNumber;
    private boolean IsPrimary;
    private String Brand;
    private String CardHolderName;
    private String ExpiryMonth;
    private String ExpiryYear;
    private String PaymentMethodType;
    private double Fee;
    private String Description;
    /**
     * Starts at 0, the same value both card constructors set, so only CreditCard(int) or
     * setListType can give another value.
     */
    private int ListType = 0;

    public CreditCard() {
    }

    @Override
    public String toString() {
        // Prints only id, masked number, primary flag, brand and holder name, so expiry, fee,
        // method type and description never appear in text built from it.
        return "CreditCard{" +
                "Id='" + CardId + '\'' +
                ", MaskedNumber='" + MaskedNumber + '\'' +
                ", IsPrimary=" + IsPrimary +
                ", Brand='" + Brand + '\'' +
                ", CardHolderName='" + CardHolderName + '\'' +
                '}';
    }

    /**
     * @param listType list item type
     */
    public CreditCard(int listType) {
        ListType = listType;
    }

    /**
     * @param cardId String
     * @param maskedNumber 412xxx3222
     * @param isPrimary (is default card)
     * @param brand credit card brand
     */
    public CreditCard(String cardId, String maskedNumber, boolean isPrimary, String brand, String paymentMethodType, double Fee) {
        // The short form leaves holder name, expiry and description null, so getExpiryString
        // throws a NullPointerException on such an instance until setExpiryYear is called.
        ListType = 0;
        CardId = cardId;
        MaskedNumber = maskedNumber;
        IsPrimary = isPrimary;
        Brand = brand;
        this.PaymentMethodType = paymentMethodType;
        this.Fee = Fee;
    }

    /**
     * @param cardId string
     * @param maskedNumber 412xxx3222
     * @param isPrimary (is default card)
     * @param brand credit card brand
     */
    //(Id, MaskedNumber, IsPrimary, Brand, CardHolderName, ExpiryMonth, ExpiryYear, PaymentMethodType, Fee, Description)
    public CreditCard(String cardId, String maskedNumber, boolean isPrimary, String brand, String CardHolderName,
                      String expiryMonth, String expiryYear,String PaymentMethodType, double Fee,
                      String description) {
        ListType = 0;
        CardId = cardId;
        MaskedNumber = maskedNumber;
        IsPrimary = isPrimary;
        Brand = brand;
        this.CardHolderName = CardHolderName;
        ExpiryMonth = expiryMonth;
        ExpiryYear = expiryYear;
        this.PaymentMethodType = PaymentMethodType;
        this.Fee = Fee;
        Description = description;
    }

    public String getBrand() {
        return Brand;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public String getCardId() {
        return CardId;
    }

    public String getDescription() {
        return Description;
    }

    public String getExpiryMonth() {
        return ExpiryMonth;
    }

    public String getExpiryString(){
        // Joins the month exactly as stored with the last two characters of the year: month "07"
        // and year "2027" give "07/27". The year must be non-null and at least two characters
        // long, or length() or substring throws.
        return getExpiryMonth() + "/" + getExpiryYear().substring(getExpiryYear().length()-2);
    }

    public String getExpiryYear() {
        return ExpiryYear;
    }

    public double getFee() {
        return Fee;
    }

    public boolean getIsPrimary() {
        return IsPrimary;
    }

    public int getListType() {
        return ListType;
    }

    public String getMaskedNumber() {
        return MaskedNumber;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }

    /**
     * Reads the same field as getIsPrimary, and setPrimary writes the same field as setIsPrimary,
     * so either name in each pair gives the same result.
     */
    public boolean isPrimary() {
        return IsPrimary;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExpiryMonth(String expiryMonth) {
        ExpiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        ExpiryYear = expiryYear;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public void setIsPrimary(boolean primary) {
        IsPrimary = primary;
    }

    public void setListType(int listType) {
        ListType = listType;
    }

    public void setMaskedNumber(String maskedNumber) {
        MaskedNumber = maskedNumber;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public void setPrimary(boolean primary) {
        IsPrimary = primary;
    }
}
