/*
 * Bundles a bill id, a country code and a shopper locale into one Serializable request, with
 * public fields alongside getters and setters, so callers can read or write it either way.
 */
package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

public class AdyenPaymentMethodRequest implements Serializable {
    public String billId;
    public String countryCode;
    public String shopperLocale;

    public AdyenPaymentMethodRequest() {
    }

    /**
     * No value is checked or normalised here; whatever country code and locale format the caller
     * passes is stored as is.
     */
    public AdyenPaymentMethodRequest(String billId, String countryCode, String shopperLocale) {
        this.billId = billId;
        this.countryCode = countryCode;
        this.shopperLocale = shopperLocale;
    }

    public String getBillId() {
        return billId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getShopperLocale() {
        return shopperLocale;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setShopperLocale(String shopperLocale) {
        this.shopperLocale = shopperLocale;
    }
}
