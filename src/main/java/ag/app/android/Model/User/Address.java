/*
 * Models a postal address as seven independent string fields with value-based equality. Instances
 * start empty or come from the six-argument constructor, are adjusted through setters, and can be
 * compared or used as hash keys through equals and hashCode.
 */
package ag.app.android.Model.User;

import java.io.Serializable;
import java.util.Objects;

public class Address implements Serializable {
    private String StreetName;
    private String Postcode;
    private String City;
    private String Country;
    private String CountryCode;
    private String StreetNumber;
    private String State;

    public Address() {
    }

    /**
     * Argument order differs from field order: street number comes second and city comes before
     * postcode. CountryCode is not a parameter, so it stays null until setCountryCode is called.
     */
    public Address(String streetName, String streetNumber, String city, String postcode, String country, String state) {
        StreetName = streetName;
        City = city;
        Postcode = postcode;
        Country = country;
        StreetNumber = streetNumber;
        State = state;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getPostcode() {
        return Postcode;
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


    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setPostcode(String postcode) {
        Postcode = postcode;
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

    /**
     * Compares street name, postcode, city, country and street number, and treats a null field as
     * equal to an empty string, so an address with a null city matches one whose city is "". State
     * and CountryCode take no part in the result.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Address address = (Address) o;
        return Objects.equals((StreetName == null) ? "" : StreetName, (address.StreetName == null) ? "" : address.StreetName)
                && Objects.equals((Postcode == null) ? "" : Postcode, (address.Postcode == null) ? "" : address.Postcode) &&
                Objects.equals((City == null) ? "" : City, (address.City == null) ? "" : address.City) &&
                Objects.equals((Country == null) ? "" : Country, (address.Country == null) ? "" : address.Country) &&
                Objects.equals((StreetNumber == null) ? "" : StreetNumber, (address.StreetNumber == null) ? "" : address.StreetNumber);

    }

    /**
     * Hashes the same five fields that equals compares, in the same order.
     */
    @Override
    public int hashCode() {
        return Objects.hash(StreetName, Postcode, City, Country, StreetNumber);
    }
}
