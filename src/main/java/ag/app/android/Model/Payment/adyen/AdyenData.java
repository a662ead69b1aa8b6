/*
 * Carries four card fields (number, expiry month, expiry year and security code), each kept as an
 * already encrypted String. The class only stores and returns them and does no encryption itself.
 * All fields are Strings, so default Java serialization covers it without custom hooks.
 */
package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

public class AdyenData implements Serializable {
    private String EncryptedCardNumber;
    private String EncryptedExpiryMonth;
    private String EncryptedExpiryYear;
    private String EncryptedSecurityCode;

    public AdyenData() {
    }

    /**
     * Takes the four values positionally in card number, month, year, security code order. Since
     * all are Strings, a swap is not caught by the compiler.
     */
    public AdyenData(String encryptedCardNumber, String encryptedExpiryMonth,
                     String encryptedExpiryYear,
                     String encryptedSecurityCode) {
        EncryptedCardNumber = encryptedCardNumber;
        EncryptedExpiryMonth = encryptedExpiryMonth;
        EncryptedExpiryYear = encryptedExpiryYear;
        EncryptedSecurityCode = encryptedSecurityCode;
    }

    public String getEncryptedCardNumber() {
        return EncryptedCardNumber;
    }

    public String getEncryptedExpiryMonth() {
        return EncryptedExpiryMonth;
    }

    public String getEncryptedExpiryYear() {
        return EncryptedExpiryYear;
    }

    public String getEncryptedSecurityCode() {
        return EncryptedSecurityCode;
    }

    public void setEncryptedCardNumber(String encryptedCardNumber) {
        EncryptedCardNumber = encryptedCardNumber;
    }

    public void setEncryptedExpiryMonth(String encryptedExpiryMonth) {
        EncryptedExpiryMonth = encryptedExpiryMonth;
    }

    public void setEncryptedExpiryYear(String encryptedExpiryYear) {
        EncryptedExpiryYear = encryptedExpiryYear;
    }

    public void setEncryptedSecurityCode(String encryptedSecurityCode) {
        EncryptedSecurityCode = encryptedSecurityCode;
    }
}
