/*
 * Holds a billing address with name and contact fields, built either from explicit values or from
 * a User and its Address. equals and hashCode use only six of the ten fields, while anyNull checks
 * a different set of seven to tell whether the address is complete. The User constructor never
 * fills CountryCode, so a caller has to set it separately.
 */
package ag.app.android.Model.Payment.SubClasses;

import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;

import java.io.Serializable;

public class BillingAddress implements Serializable {

    private String City;
    private String CountryCode;
    private String Email;
    private String FirstName;
    private String LastName;
    private String Phone;
    private String PostalCode;
    private String State;
    private String StreetName;
    private String StreetNumber;

    public BillingAddress() {
    }

    /**
     * Email, Phone, State and CountryCode are ignored here, so two addresses that differ only in
     * those fields are equal. Two nulls in the same field count as a match.
     */
    @Override
    public boolean equals(Object o) {
        /**
         * Properties checked: FirstName LastName StreetName StreetNumber City PostalCode
         */
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // a plain BillingAddress.
        if (o == null || getClass() != o.getClass()) return false;

        BillingAddress that = (BillingAddress) o;

        if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null)
            return false;
        if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null)
            return false;
        if (getStreetName() != null ? !getStreetName().equals(that.getStreetName()) : that.getStreetName() != null)
            return false;
        if (getStreetNumber() != null ? !getStreetNumber().equals(that.getStreetNumber()) : that.getStreetNumber() != null)
            return false;
        if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null)
            return false;
        return getPostalCode() != null ? getPostalCode().equals(that.getPostalCode()) : that.getPostalCode() == null;
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, using 0 for null. Both
     * methods must change together so that equal addresses hash alike. With all six fields null
     * the result is 0, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = getFirstName() != null ? getFirstName().hashCode() : 0;
        result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
        result = 31 * result + (getStreetName() != null ? getStreetName().hashCode() : 0);
        result = 31 * result + (getStreetNumber() != null ? getStreetNumber().hashCode() : 0);
        result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
        result = 31 * result + (getPostalCode() != null ? getPostalCode().hashCode() : 0);
        return result;
    }

    /**
     * Takes streetNumber before streetName. State, CountryCode, Email and Phone are stored too,
     * but they play no part in equals.
     */
    public BillingAddress(String firstName, String lastName, String streetNumber, String streetName, String city, String state, String postalCode, String countryCode, String email, String phone) {
        FirstName = firstName;
        LastName = lastName;
        StreetName = streetName;
        StreetNumber = streetNumber;
        City = city;
        State = state;
        PostalCode = postalCode;
        CountryCode = countryCode;
        Email = email;
        Phone = phone;
    }

    /**
     * Copies name, email and phone from the user and, if the user has an address, the street,
     * city, state and postcode.
     */
    public BillingAddress(User user) {
        // A null user leaves every field null.
        if (user == null) {
            return;
        }
        FirstName = user.getFirstName();
        LastName = user.getLastName();
        Email = user.getEmail();
        Phone = user.getPhoneNumber();
        // Without an address, only name, email and phone are filled and every address field stays
        // null.
        if (user.getAddress() == null) {
            return;
        }
        Address address = user.getAddress();
        StreetName = address.getStreetName();
        StreetNumber = address.getStreetNumber();
        City = address.getCity();
        State = address.getState();
        PostalCode = address.getPostcode();
        State = address.getState();
    }

    /**
     * Returns true when any of seven fields is blank as TextUtils.isBlank judges it: first and
     * last name, street name and number, city, postal code and country code. Email, Phone and
     * State are not checked.
     */
    public boolean anyNull() {
        return TextUtils.isBlank(FirstName) || TextUtils.isBlank(LastName) || TextUtils.isBlank(StreetName) || TextUtils.isBlank(City) || TextUtils.isBlank(CountryCode) || TextUtils.isBlank(PostalCode) || TextUtils.isBlank(StreetNumber);
    }

    public String getCity() {
        return City;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPostalCode() {
        return PostalCode;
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

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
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
}
