package ag.app.android.Model.User;

import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;

import android.content.Context;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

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

    /**
     * The name of the country with this ICAO code from a passport (ISO alpha-3; "D" is Germany),
     * or null.
     */
    public static String getNationalityFromPassport(List<CountryCode> countryCodes, String iso3) {
        if (countryCodes == null || iso3 == null) {
            return null;
        }
        String code = iso3.replace("<", "").equals("D") ? "DEU" : iso3.replace("<", "");
        for (CountryCode countryCode : countryCodes) {
            if (code.equalsIgnoreCase(countryCode.getAlpha3Code())) {
                return countryCode.getName();
            }
        }
        return null;
    }

    public static String getCountryFromPassport(List<CountryCode> countryCodes, String iso3) {
        return getNationalityFromPassport(countryCodes, iso3);
    }

    /**
     * The stored gender constant for a passport's sex field: M, F, or unspecified (X or "<").
     */
    public static String getPassportGender(Context context, String passportGender) {
        if (passportGender == null) {
            return null;
        }
        switch (passportGender.trim().toUpperCase(Locale.ROOT)) {
            case "M":
            case "MALE":
                return GENDERS[0];
            case "F":
            case "FEMALE":
                return GENDERS[1];
            default:
                return GENDERS[2];
        }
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

    private static final String[] TITLES = {"MR", "MRS", "MS", "MX"};
    private static final int[] TITLE_NAMES = {R.string.profileDetails_mr, R.string.profileDetails_mrs,
            R.string.profileDetails_ms, R.string.profileDetails_mx};
    private static final String[] GENDERS = {"MALE", "FEMALE", "NON-BINARY"};
    private static final int[] GENDER_NAMES = {R.string.profileDetails_male, R.string.profileDetails_female,
            R.string.profileDetails_nonBinary};

    /**
     * The stored constant (MR, MRS, MS, MX) for a title given as constant or as its shown name, in
     * any case; any other value is returned as it is.
     */
    public static String getTitleConstant(Context context, String title) {
        return toConstant(context, title, TITLES, TITLE_NAMES);
    }

    /**
     * The stored constant (MALE, FEMALE, NON-BINARY) for a gender given as constant or as its shown
     * name, in any case; any other value is returned as it is.
     */
    public static String getGenderConstant(Context context, String gender) {
        return toConstant(context, gender, GENDERS, GENDER_NAMES);
    }

    private static String toConstant(Context context, String value, String[] constants, int[] names) {
        if (value == null)
            return null;
        String trimmed = value.trim();
        for (int i = 0; i < constants.length; i++) {
            if (trimmed.equalsIgnoreCase(constants[i])
                    || (context != null && trimmed.equalsIgnoreCase(context.getString(names[i]))))
                return constants[i];
        }
        return value;
    }

    /**
     * A stored birth date (dd-MM-yyyy, or yyyy-MM-dd with an optional time) in the dd/MM/yyyy form
     * that DateField shows.
     */
    public static String getBirthDateFormat(String birthDate) {
        if (birthDate == null)
            return null;
        SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        for (String pattern : new String[]{"dd-MM-yyyy", "yyyy-MM-dd"}) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
            in.setLenient(false);
            String head = birthDate.length() > 10 ? birthDate.substring(0, 10) : birthDate;
            try {
                return out.format(in.parse(head));
            } catch (ParseException ignored) {
            }
        }
        return birthDate.replace('-', '/');
    }

    /**
     * Compares what the profile forms edit, so a form can tell whether anything changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        User user = (User) o;
        return Objects.equals(UserId, user.UserId) && Objects.equals(Title, user.Title)
                && Objects.equals(FirstName, user.FirstName) && Objects.equals(LastName, user.LastName)
                && Objects.equals(PhoneNumber, user.PhoneNumber) && Objects.equals(BirthDate, user.BirthDate)
                && Objects.equals(Gender, user.Gender) && Objects.equals(Nationality, user.Nationality)
                && Objects.equals(Address, user.Address) && Objects.equals(Email, user.Email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(UserId, Title, FirstName, LastName, PhoneNumber, BirthDate, Gender, Nationality, Address, Email);
    }
}
