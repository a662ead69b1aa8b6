package ag.app.android.Model.Settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The card data that goes to the card tokenization service, under that service's key names.
 */
public class Card implements Serializable {
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("expiry_month")
    private String expiryMonth;
    @SerializedName("expiry_year")
    private String expiryYear;

    public Card(String cardNumber, String expiryMonth, String expiryYear) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }
}
