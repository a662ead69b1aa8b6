/*
 * Plain holder for street name and number, postcode, city and country, with no validation. It
 * keeps default Object equality, so two instances with identical fields are not equal.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

public class ReceiverAddress implements Serializable {

    private String City;
    private String Country;
    private String Postcode;
    private String StreetName;
    private String StreetNumber;

    public ReceiverAddress() {
    }

    /**
     * Order is street name, street number, postcode, city, then country. Because all five are
     * Strings, a swap compiles unnoticed.
     */
    public ReceiverAddress(String streetName, String streetNumber, String postcode, String city, String country) {
        this.StreetName = streetName;
        this.StreetNumber = streetNumber;
        this.Postcode = postcode;
        this.City = city;
        this.Country = country;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getPostcode() {
        return Postcode;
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

    public void setPostcode(String postcode) {
        Postcode = postcode;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }
}
