/*
 * Stores several renderings of one phone number (cleaned, E.164 and international) together with a
 * country code and a validity flag. Nothing here derives one form from another; each is set
 * separately by the constructor or a setter.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class PhoneNumberValidation implements Serializable {
    private String CleanedNumber;
    private String E164Number;
    private String InternationalNumber;
    private String CountryCode;
    private boolean IsValid;

    public PhoneNumberValidation() {
    }

    /**
     * Argument order is cleaned, E.164, international, country code, validity. The no-argument
     * constructor instead leaves every string null and the flag false.
     */
    public PhoneNumberValidation(String cleanedNumber, String e164Number, String internationalNumber, String countryCode, boolean isValid) {
        CleanedNumber = cleanedNumber;
        E164Number = e164Number;
        InternationalNumber = internationalNumber;
        CountryCode = countryCode;
        IsValid = isValid;
    }

    public String getCleanedNumber() {
        return CleanedNumber;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getE164Number() {
        return E164Number;
    }

    public String getInternationalNumber() {
        return InternationalNumber;
    }

    /**
     * The boolean accessors are named isValid and setValid, while the field is IsValid.
     */
    public boolean isValid() {
        return IsValid;
    }

    public void setCleanedNumber(String cleanedNumber) {
        CleanedNumber = cleanedNumber;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setE164Number(String e164Number) {
        E164Number = e164Number;
    }

    public void setInternationalNumber(String internationalNumber) {
        InternationalNumber = internationalNumber;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }
}
