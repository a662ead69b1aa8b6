/*
 * Groups the data for a card payment: an ApexxFintechEncrypted value, Adyen data, a customer id,
 * the masked first and last card digits, expiry month and year, brand and the cardholder name.
 * Each @SerializedName key is the same as its field name, so Gson uses the same JSON keys it would
 * use by default. Only the two processor objects and the cardholder name have getters and setters.
 * The other six strings are set only by the nine-argument constructor or when Gson fills the
 * object from JSON.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.ApexxFintechEncrypted;
import ag.app.android.Model.Payment.adyen.AdyenData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentTokens implements Serializable
{
    @SerializedName("ApexxFintech")
    private ApexxFintechEncrypted ApexxFintechEncrypted;

    @SerializedName("Adyen")
    private AdyenData AdyenData;

    @SerializedName("CustomerId")
    private String CustomerId;

    @SerializedName("FirstSixDigits")
    private String FirstSixDigits;

    @SerializedName("LastFourDigits")
    private String LastFourDigits;

    @SerializedName("ExpiryYear")
    private String ExpiryYear;

    @SerializedName("ExpiryMonth")
    private String ExpiryMonth;

    @SerializedName("Brand")
    private String Brand;

    private String CardHolderName;


    public PaymentTokens()
    {
    }

    /**
     * Leaves CustomerId, the two digit fields, both expiry fields and Brand null.
     */
    public PaymentTokens(String cardHolderName, ApexxFintechEncrypted apexxFintechEncrypted, AdyenData adyenData)
    {
        CardHolderName = cardHolderName;
        ApexxFintechEncrypted = apexxFintechEncrypted;
        AdyenData = adyenData;
    }

    public PaymentTokens(String cardHolderName, ApexxFintechEncrypted apexxFintechEncrypted, AdyenData adyenData, String customerId, String firstSixDigits, String lastFourDigits, String expiryYear, String expiryMonth, String brand)
    {
        CardHolderName = cardHolderName;
        ApexxFintechEncrypted = apexxFintechEncrypted;
        AdyenData = adyenData;
        CustomerId = customerId;
        FirstSixDigits = firstSixDigits;
        LastFourDigits = lastFourDigits;
        ExpiryYear = expiryYear;
        ExpiryMonth = expiryMonth;
        Brand = brand;
    }

    public AdyenData getAdyenData()
    {
        return AdyenData;
    }

    public ApexxFintechEncrypted getApexxFintechEncrypted()
    {
        return ApexxFintechEncrypted;
    }

    public String getCardHolderName()
    {
        return CardHolderName;
    }

    public void setAdyenData(AdyenData adyenData)
    {
        AdyenData = adyenData;
    }

    public void setApexxFintechEncrypted(ApexxFintechEncrypted apexxFintechEncrypted)
    {
        ApexxFintechEncrypted = apexxFintechEncrypted;
    }

    public void setCardHolderName(String cardHolderName)
    {
        CardHolderName = cardHolderName;
    }
}
