/*
 * Holds one extra guest's personal, address, contact and identity details as plain strings with
 * getters and setters. It is Serializable, so an instance can be written out by Java
 * serialization. Two members do more than store a value. A static helper turns a gender label
 * shown in the current locale into a fixed constant, and a getter strips the stored country code
 * prefix from the phone number. Nothing is validated or parsed, so dates, codes and numbers keep
 * whatever text was set.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.R;

import android.content.Context;

import java.io.Serializable;

public class AdditionalGuest implements Serializable {
    private String Title;
    private String Name;
    private String FirstName;
    private String LastName;
    private String Address;
    private String City;
    private String ZipCode;
    private String Country;
    private String PassportNumber;
    private String PhoneNumber;
    private String Email;
    private String DateOfBirth;
    private String Nationality;
    private String Gender;
    /**
     * Read only by getPhoneNumberNoCountryCode, which removes this text from PhoneNumber.
     */
    private String CountryCodePrefix;

    /**
     * Maps a localized gender label back to "MALE", "FEMALE" or "NON-BINARY" by exact,
     * case-sensitive equals against the three string resources, tried in that order. A null label,
     * a label matching none of them, or any exception while reading the resources all yield "". If
     * the male resource reads "Male", then "Male" gives "MALE" but "male" gives "".
     */
    public static String getGenderConstant(Context context, String translatedGender) {
        // Checked before the try, so a null label returns "" without reaching equals.
        if (translatedGender == null) return "";

        try {
            if (translatedGender.equals(context.getString(R.string.common_gender_male)))
                return "MALE";
            else if (translatedGender.equals(context.getString(R.string.common_gender_female)))
                return "FEMALE";
            else if (translatedGender.equals(context.getString(R.string.common_gender_nonBinary)))
                return "NON-BINARY";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    /**
     * Leaves every field null until the setters fill it in.
     */
    public AdditionalGuest() {
    }

    /**
     * Stores each argument as given, with no trimming or null checks. Name is set on its own and
     * is not built from FirstName and LastName.
     */
    public AdditionalGuest(String title, String name, String firstName, String lastName, String address, String city, String zipCode, String country, String passportNumber, String phoneNumber, String email, String dateOfBirth, String nationality, String gender, String countryCodePrefix) {
        Title = title;
        Name = name;
        FirstName = firstName;
        LastName = lastName;
        Address = address;
        City = city;
        ZipCode = zipCode;
        Country = country;
        PassportNumber = passportNumber;
        PhoneNumber = phoneNumber;
        Email = email;
        DateOfBirth = dateOfBirth;
        Nationality = nationality;
        Gender = gender;
        CountryCodePrefix = countryCodePrefix;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getCountryCodePrefix() {
        return CountryCodePrefix;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getLastName() {
        return LastName;
    }

    public String getName() {
        return Name;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    /**
     * Returns PhoneNumber with every occurrence of CountryCodePrefix removed, wherever it appears.
     * For example, "+4512345678" with prefix "+45" gives "12345678".
     */
    public String getPhoneNumberNoCountryCode() {
        String phone = "";
        try {
            // String.replace throws NullPointerException when either field is null. The empty
            // catch then leaves phone as "", so a guest without a number or a prefix gets "".
            phone = PhoneNumber.replace(CountryCodePrefix, "");
        } catch (Exception e) {
        }
        return phone;
    }

    public String getTitle() {
        return Title;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCountryCodePrefix(String countryCodePrefix) {
        CountryCodePrefix = countryCodePrefix;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }
}
