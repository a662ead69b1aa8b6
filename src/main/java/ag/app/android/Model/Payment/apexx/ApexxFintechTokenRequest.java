/*
 * Builds a token request holding an organisation id, a merchant reference and a Card. Gson
 * annotations fix the JSON keys for the two ids.
 */
package ag.app.android.Model.Payment.apexx;

import ag.app.android.Model.Settings.Card;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApexxFintechTokenRequest implements Serializable {

    /**
     * The annotation fixes the JSON key at organisation_id, so renaming the differently spelled
     * Java field does not change what is sent or read.
     */
    @SerializedName("organisation_id")
    private String organizationId;
    @SerializedName("merchant_reference")
    private String merchantReference;
    /**
     * With no annotation, this field's key comes from its name under whatever naming policy the
     * Gson instance applies.
     */
    private Card card;

    public ApexxFintechTokenRequest() {
    }

    public ApexxFintechTokenRequest(String organizationId, String merchantReference, Card card) {
        this.organizationId = organizationId;
        this.merchantReference = merchantReference;
        this.card = card;
    }

    public Card getCard() {
        return card;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
