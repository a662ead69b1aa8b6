/*
 * Carries a postal address as six string fields, the same shape as Address but with ZipCode in
 * place of Postcode and no country code. It has no equals or hashCode of its own, so two instances
 * compare by identity.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class AddressAlt implements Serializable {
    private String StreetName;
    private String StreetNumber;
    private String ZipCode;
    private String City;
    private String Country;
    private String State;

    public AddressAlt() {
    }

    /**
     * Arguments arrive in field order: street name, street number, zip code, city, country, state.
     * Every field is assigned, and nulls are passed through unchanged.
     */
    public AddressAlt(String streetName, String streetNumber, String zipCode, String city, String country, String state) {
        StreetName = streetName;
        StreetNumber = streetNumber;
        ZipCode = zipCode;
        City = city;
        Country = country;
        State = state;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getState() {
        return State;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setState(String state) {
        State = state;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }
}
