/*
 * Stores a hotel's postal address as separate text parts and turns them into display lines whose
 * order depends on the country. The two formatting methods resolve the Country string to a
 * CountryCode through a lookup helper on User, then choose a US layout when the alpha-2 code is
 * "US" and a different layout for every other or unknown country. The remaining methods are plain
 * getters and setters.
 */
package ag.app.android.Model.Hotel;

import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Address implements Serializable {

    private String StreetName;
    private String StreetNumber;
    private String Postcode;
    private String City;
    private String Country;

    public Address() {

    }

    /**
     * Returns "" when City is null and City alone when Postcode is null. Otherwise, for example
     * City "Austin" with Postcode "78701", a US country gives "Austin, 78701" and any other
     * country, or a Country the lookup cannot resolve, gives "78701 Austin". The lookup runs twice
     * per call, once for the null check and once for the code.
     */
    public String getLocalizedCity(ArrayList<CountryCode> countryCodes){
        if (City == null){
            return "";
        }
        if (Postcode == null){
            return City;
        }else {
            if (Country != null && User.getCountryCodeFromCountry(countryCodes,Country) != null && User.getCountryCodeFromCountry(countryCodes,Country).getAlpha2Code().equals("US")){
                return City + ", " + Postcode;
            }else {
                return Postcode + " " + City;
            }
        }
    }
    /**
     * Same null rules and country test as the city line, but for the street. StreetName "Main St"
     * with StreetNumber "12" gives "12 Main St" for the US and "Main St 12" otherwise. It takes a
     * List where the city method takes an ArrayList.
     */
    public String getLocalizedStreet(List<CountryCode> countryCodes){
        if (StreetName == null){
            return "";
        }
        if (StreetNumber == null){
            return StreetName;
        }else {
            if (Country != null && User.getCountryCodeFromCountry(countryCodes,Country) != null && User.getCountryCodeFromCountry(countryCodes,Country).getAlpha2Code().equals("US")){
                return StreetNumber  + " " + StreetName;
            }else {
                return StreetName + " " + StreetNumber;
            }
        }
    }

    /**
     * Argument order is street name, street number, postcode, city, country; all are Strings, so a
     * swapped pair compiles unnoticed.
     */
    public Address(String streetName, String streetNumber, String postcode, String city, String country) {
        StreetName = streetName;
        StreetNumber = streetNumber;
        Postcode = postcode;
        City = city;
        Country = country;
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
