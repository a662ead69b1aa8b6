package ag.app.android.Model.User;

import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.User.CountryCode.CountryCode;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in guest as the backend returns it and as Preferences stores it.
 */
public class User implements Serializable {
    private String UserId;
    private String Title;
    private String FirstName;
    private String LastName;
    private String PhoneNumber;
    private String Username;
    private List<Email> Emails;
    private Address Address;
    private String BirthDate;
    private String Gender;
    private String Nationality;
    private String Passport;
    private String PassportExpiry;
    private String FacebookId;
    private String LinkedInId;
    private String ProfileUrl;
    private String CovidPass;
    private String CurrencyCode;
    // the address typed into a form; Emails holds the ones the backend knows
    private String Email;
    private String PassportBase64;
    private PassportInfo PassportInfo;

    public User() {
    }

    public User(String firstName, String lastName) {
        FirstName = firstName;
        LastName = lastName;
    }

    public User(String firstName, String lastName, String phoneNumber, String email) {
        FirstName = firstName;
        LastName = lastName;
        PhoneNumber = phoneNumber;
        Email = email;
    }

    /**
     * The entry whose country name equals country, or null.
     */
    public static CountryCode getCountryCodeFromCountry(List<CountryCode> countryCodes, String country) {
        if (countryCodes == null || country == null) {
            return null;
        }
        for (CountryCode code : countryCodes) {
            if (country.equals(code.getName())) {
                return code;
            }
        }
        return null;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFullName() {
        return FirstName + " " + LastName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    /**
     * The phone number without the given calling code in front, e.g. "+4512345678" with "+45"
     * gives "12345678".
     */
    public String getPhoneNumberNoCountryCode(String countryCode) {
        if (PhoneNumber != null && countryCode != null && PhoneNumber.startsWith(countryCode)) {
            return PhoneNumber.substring(countryCode.length());
        }
        return PhoneNumber;
    }

    public String getUsername() {
        return Username;
    }

    public List<Email> getEmails() {
        return Emails;
    }

    public void setEmails(List<Email> emails) {
        Emails = emails;
    }

    /**
     * The primary address, else the first one, else null.
     */
    public String getCurrentEmail() {
        if (Emails == null || Emails.isEmpty()) {
            return null;
        }
        for (Email email : Emails) {
            if (email.getPrimary()) {
                return email.getEmail();
            }
        }
        return Emails.get(0).getEmail();
    }

    public Address getAddress() {
        return Address;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public String getPassport() {
        return Passport;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public String getPassportExpiry() {
        return PassportExpiry;
    }

    public void setPassportExpiry(String passportExpiry) {
        PassportExpiry = passportExpiry;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public String getLinkedInId() {
        return LinkedInId;
    }

    public String getProfileUrl() {
        return ProfileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        ProfileUrl = profileUrl;
    }

    public String getCovidPass() {
        return CovidPass;
    }

    public void setCovidPass(String covidPass) {
        CovidPass = covidPass;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassportBase64() {
        return PassportBase64;
    }

    public void setPassportBase64(String passportBase64) {
        PassportBase64 = passportBase64;
    }

    public void setPassportInfo(PassportInfo passportInfo) {
        PassportInfo = passportInfo;
    }
}
