/*
 * Holds one hotel's registration-card settings: hotel identity and contact details, display text
 * and logo, a required flag for each guest field, ID and passport-scanning settings, extra-guest
 * rules and check-box rules. The Gson @SerializedName annotation shows that the fields are mapped
 * to JSON by name. Apart from plain getters and setters, the only logic is parseToBase. It copies
 * the guest-form subset of these fields into a BaseRegistrationCard and leaves out hotel contact
 * data, text, logo, IsEnabled, check boxes and additional-guest settings.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.Hotel.Address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object also writes every object it references. IdVerification
 * implements Serializable too, and Address, AdditionalGuestRegistrationCard and CheckBoxRules must
 * also implement it, or a NotSerializableException is thrown at run time.
 */
public class HotelRegistrationCard implements Serializable {
    private String HotelId;
    private String HotelName;
    private Address HotelAddress;
    private String HotelPhoneNumber;
    private String HotelEmail;
    private String Text;
    private String TextAsHTML;
    private String LogoImageUrl;
    /**
     * Held as a raw String, not as a PassPortStates constant, and passed unchanged into
     * BaseRegistrationCard.
     */
    private String PassportScanningAvailability;
    private boolean IsEnabled;

    /**
     * Each *Required flag is a plain boolean, so a flag that is missing from the input or never
     * set is false.
     */
    private boolean TitleRequired;
    private boolean FirstNameRequired;
    private boolean LastNameRequired;
    private boolean AddressRequired;
    private boolean StateRequired;
    private boolean CityRequired;
    private boolean ZipCodeRequired;
    private boolean CountryRequired;
    private boolean NationalityRequired;
    private boolean PassportRequired;
    private boolean PhoneNumberRequired;
    private boolean EmailRequired;
    private boolean GenderRequired;
    private boolean BirthDateRequired;
    /**
     * This field has the same simple name as its type. Inside this class, an expression such as
     * IdVerification.IdVerificationType would resolve IdVerification to this field rather than the
     * class, so nested types of IdVerification need their package-qualified name here.
     */
    private IdVerification IdVerification;
    /**
     * parseToBase does not pass this on, and it does not pass AdditionalGuestRequired or
     * MaxAdditionalGuests either.
     */
    private AdditionalGuestRegistrationCard AdditionalGuestRequirements;
    private boolean AdditionalGuestRequired;
    private boolean IdentityDocumentRequired;
    /**
     * Document types are held as strings, and getDocumentTypes hands out this same list object
     * rather than a copy.
     */
    private ArrayList<String> DocumentTypes;

    /**
     * Stays 0 when not set; nothing in this class clamps it.
     */
    private int MaxAdditionalGuests;

    private boolean CompanyNameRequired;
    private boolean CompanyAddressRequired;
    private boolean CompanyStateRequired;
    private boolean CVRRequired;
    private boolean PurposeRequired;
    /**
     * JSON uses the key ExemptNationalities, while the Java name differs. The field can be renamed
     * freely, but changing the annotation string changes which key is read and written.
     */
    @SerializedName("ExemptNationalities")
    private ArrayList<String> CountriesExcludedFromPassportNumber;

    private List<CheckBoxRules> CheckBoxes;

    private boolean OptionalPassportScanning;

    private boolean CovidPassRequired;


    /**
     * Assigns all 39 fields positionally. Most neighbouring parameters are booleans, so swapping
     * two arguments at a call site still compiles and sets the wrong flag. Note that stateRequired
     * comes before cityRequired here, but after NationalityRequired in parseToBase.
     */
    public HotelRegistrationCard(String hotelId, String hotelName, Address hotelAddress, String hotelPhoneNumber, String hotelEmail, String text, String textAsHTML, String logoImageUrl, String passportScanningAvailability, boolean isEnabled, boolean titleRequired, boolean firstNameRequired, boolean lastNameRequired, boolean addressRequired, boolean stateRequired, boolean cityRequired, boolean zipCodeRequired, boolean countryRequired, boolean nationalityRequired, boolean passportRequired, boolean phoneNumberRequired, boolean emailRequired, boolean genderRequired, boolean birthDateRequired, IdVerification idVerification, AdditionalGuestRegistrationCard additionalGuestRequirements, boolean additionalGuestRequired, boolean identityDocumentRequired, ArrayList<String> documentTypes, int maxAdditionalGuests, boolean companyNameRequired, boolean companyAddressRequired, boolean companyStateRequired, boolean CVRRequired, boolean purposeRequired, ArrayList<String> countriesExcludedFromPassportNumber, List<CheckBoxRules> checkBoxes, boolean optionalPassportScanning, boolean covidPassRequired) {
        HotelId = hotelId;
        HotelName = hotelName;
        HotelAddress = hotelAddress;
        HotelPhoneNumber = hotelPhoneNumber;
        HotelEmail = hotelEmail;
        Text = text;
        TextAsHTML = textAsHTML;
        LogoImageUrl = logoImageUrl;
        PassportScanningAvailability = passportScanningAvailability;
        IsEnabled = isEnabled;
        TitleRequired = titleRequired;
        FirstNameRequired = firstNameRequired;
        LastNameRequired = lastNameRequired;
        AddressRequired = addressRequired;
        StateRequired = stateRequired;
        CityRequired = cityRequired;
        ZipCodeRequired = zipCodeRequired;
        CountryRequired = countryRequired;
        NationalityRequired = nationalityRequired;
        PassportRequired = passportRequired;
        PhoneNumberRequired = phoneNumberRequired;
        EmailRequired = emailRequired;
        GenderRequired = genderRequired;
        BirthDateRequired = birthDateRequired;
        IdVerification = idVerification;
        AdditionalGuestRequirements = additionalGuestRequirements;
        AdditionalGuestRequired = additionalGuestRequired;
        IdentityDocumentRequired = identityDocumentRequired;
        DocumentTypes = documentTypes;
        MaxAdditionalGuests = maxAdditionalGuests;
        CompanyNameRequired = companyNameRequired;
        CompanyAddressRequired = companyAddressRequired;
        CompanyStateRequired = companyStateRequired;
        // The parameter has the same name as the field, so without this. the line would assign the
        // parameter to itself and leave the field false.
        this.CVRRequired = CVRRequired;
        this.PurposeRequired = purposeRequired;
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
        CheckBoxes = checkBoxes;
        OptionalPassportScanning = optionalPassportScanning;
        CovidPassRequired = covidPassRequired;
    }

    /**
     * Leaves every boolean false, MaxAdditionalGuests 0 and every reference null. Gson uses a
     * no-argument constructor when one exists, so keys missing from the JSON keep these defaults.
     */
    public HotelRegistrationCard() {
    }

    public AdditionalGuestRegistrationCard getAdditionalGuestRequirements() {
        return AdditionalGuestRequirements;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this card.
     */
    public List<CheckBoxRules> getCheckBoxes() {
        return CheckBoxes;
    }

    public ArrayList<String> getCountriesExcludedFromPassportNumber() {
        return CountriesExcludedFromPassportNumber;
    }

    public ArrayList<String> getDocumentTypes() {
        return DocumentTypes;
    }

    public Address getHotelAddress() {
        return HotelAddress;
    }

    public String getHotelEmail() {
        return HotelEmail;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelPhoneNumber() {
        return HotelPhoneNumber;
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    public String getLogoImageUrl() {
        return LogoImageUrl;
    }

    public int getMaxAdditionalGuests() {
        return MaxAdditionalGuests;
    }

    /**
     * Callers that need a PassPortStates value must convert the string themselves;
     * PassPortStates.valueOf throws IllegalArgumentException for a string that matches no
     * constant.
     */
    public String getPassportScanningAvailability() {
        return PassportScanningAvailability;
    }

    public String getText() {
        return Text;
    }

    public String getTextAsHTML() {
        return TextAsHTML;
    }

    public boolean isAdditionalGuestRequired() {
        return AdditionalGuestRequired;
    }

    public boolean isAddressRequired() {
        return AddressRequired;
    }

    public boolean isBirthDateRequired() {
        return BirthDateRequired;
    }

    public boolean isCVRRequired() {
        return CVRRequired;
    }

    public boolean isCityRequired() {
        return CityRequired;
    }

    public boolean isCompanyAddressRequired() {
        return CompanyAddressRequired;
    }

    public boolean isCompanyNameRequired() {
        return CompanyNameRequired;
    }

    public boolean isCompanyStateRequired() {
        return CompanyStateRequired;
    }

    public boolean isCountryRequired() {
        return CountryRequired;
    }

    public boolean isCovidPassRequired() {
        return CovidPassRequired;
    }

    public boolean isEmailRequired() {
        return EmailRequired;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public boolean isFirstNameRequired() {
        return FirstNameRequired;
    }

    public boolean isGenderRequired() {
        return GenderRequired;
    }

    public boolean isIdentityDocumentRequired() {
        return IdentityDocumentRequired;
    }

    public boolean isLastNameRequired() {
        return LastNameRequired;
    }

    public boolean isNationalityRequired() {
        return NationalityRequired;
    }

    public boolean isOptionalPassportScanning() {
        return OptionalPassportScanning;
    }

    public boolean isPassportRequired() {
        return PassportRequired;
    }

    public boolean isPhoneNumberRequired() {
        return PhoneNumberRequired;
    }

    public boolean isPurposeRequired() {
        return PurposeRequired;
    }

    public boolean isStateRequired() {
        return StateRequired;
    }

    public boolean isTitleRequired() {
        return TitleRequired;
    }

    public boolean isZipCodeRequired() {
        return ZipCodeRequired;
    }

    /**
     * Constants map to strings by exact name through name() and valueOf(), so renaming a constant
     * changes the string it matches.
     */
    public enum Types {
        Locker,
        Booking
    }

    public enum PassPortStates {
        Disabled,
        Convenience,
        EnforcedMRZ,
        StrictlyEnforcedMRZAndNFC,
        PassportScanningAvailability
    }

    /**
     * Argument order must match BaseRegistrationCard's constructor exactly. Because most arguments
     * are booleans, a misordering compiles and silently moves a value to another flag. Booleans
     * are copied by value. IdVerification, DocumentTypes and CountriesExcludedFromPassportNumber
     * are passed as references to the same objects this card holds.
     */
    public BaseRegistrationCard parseToBase() {
        return new BaseRegistrationCard(PassportScanningAvailability, TitleRequired, FirstNameRequired, LastNameRequired,
                AddressRequired, CityRequired, ZipCodeRequired,
                CountryRequired, NationalityRequired, StateRequired,
                PassportRequired, PhoneNumberRequired, EmailRequired,
                GenderRequired, CompanyNameRequired, CompanyAddressRequired,
                CompanyStateRequired, CVRRequired, IdentityDocumentRequired,
                DocumentTypes, PurposeRequired, CovidPassRequired, IdVerification, BirthDateRequired, CountriesExcludedFromPassportNumber, OptionalPassportScanning);
    }

    /**
     * Like the other setters, this only stores the value; it does not change MaxAdditionalGuests
     * or AdditionalGuestRequirements.
     */
    public void setAdditionalGuestRequired(boolean additionalGuestRequired) {
        AdditionalGuestRequired = additionalGuestRequired;
    }

    public void setAdditionalGuestRequirements(AdditionalGuestRegistrationCard additionalGuestRequirements) {
        AdditionalGuestRequirements = additionalGuestRequirements;
    }

    public void setAddressRequired(boolean addressRequired) {
        AddressRequired = addressRequired;
    }

    public void setBirthDateRequired(boolean birthDateRequired) {
        BirthDateRequired = birthDateRequired;
    }

    public void setCVRRequired(boolean CVRRequired) {
        this.CVRRequired = CVRRequired;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up on
     * this card.
     */
    public void setCheckBoxes(List<CheckBoxRules> checkBoxes) {
        CheckBoxes = checkBoxes;
    }

    public void setCityRequired(boolean cityRequired) {
        CityRequired = cityRequired;
    }

    public void setCompanyAddressRequired(boolean companyAddressRequired) {
        CompanyAddressRequired = companyAddressRequired;
    }

    public void setCompanyNameRequired(boolean companyNameRequired) {
        CompanyNameRequired = companyNameRequired;
    }

    public void setCompanyStateRequired(boolean companyStateRequired) {
        CompanyStateRequired = companyStateRequired;
    }

    /**
     * Changes only the Java field; the JSON key stays ExemptNationalities.
     */
    public void setCountriesExcludedFromPassportNumber(ArrayList<String> countriesExcludedFromPassportNumber) {
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
    }

    public void setCountryRequired(boolean countryRequired) {
        CountryRequired = countryRequired;
    }

    public void setCovidPassRequired(boolean covidPassRequired) {
        CovidPassRequired = covidPassRequired;
    }

    public void setDocumentTypes(ArrayList<String> documentTypes) {
        DocumentTypes = documentTypes;
    }

    public void setEmailRequired(boolean emailRequired) {
        EmailRequired = emailRequired;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setFirstNameRequired(boolean firstNameRequired) {
        FirstNameRequired = firstNameRequired;
    }

    public void setGenderRequired(boolean genderRequired) {
        GenderRequired = genderRequired;
    }

    public void setHotelAddress(Address hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public void setHotelEmail(String hotelEmail) {
        HotelEmail = hotelEmail;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setHotelPhoneNumber(String hotelPhoneNumber) {
        HotelPhoneNumber = hotelPhoneNumber;
    }

    public void setIdVerification(IdVerification idVerification) {
        IdVerification = idVerification;
    }

    public void setIdentityDocumentRequired(boolean identityDocumentRequired) {
        IdentityDocumentRequired = identityDocumentRequired;
    }

    public void setLastNameRequired(boolean lastNameRequired) {
        LastNameRequired = lastNameRequired;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        LogoImageUrl = logoImageUrl;
    }

    public void setMaxAdditionalGuests(int maxAdditionalGuests) {
        MaxAdditionalGuests = maxAdditionalGuests;
    }

    public void setNationalityRequired(boolean nationalityRequired) {
        NationalityRequired = nationalityRequired;
    }

    public void setOptionalPassportScanning(boolean optionalPassportScanning) {
        OptionalPassportScanning = optionalPassportScanning;
    }

    public void setPassportRequired(boolean passportRequired) {
        PassportRequired = passportRequired;
    }

    /**
     * Accepts any string, including one that matches no PassPortStates constant.
     */
    public void setPassportScanningAvailability(String passportScanningAvailability) {
        PassportScanningAvailability = passportScanningAvailability;
    }

    public void setPhoneNumberRequired(boolean phoneNumberRequired) {
        PhoneNumberRequired = phoneNumberRequired;
    }

    public void setPurposeRequired(boolean purposeRequired) {
        PurposeRequired = purposeRequired;
    }

    public void setStateRequired(boolean stateRequired) {
        StateRequired = stateRequired;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTextAsHTML(String textAsHTML) {
        TextAsHTML = textAsHTML;
    }

    public void setTitleRequired(boolean titleRequired) {
        TitleRequired = titleRequired;
    }

    /**
     * Each flag setter only writes its own field. A later parseToBase call sees the change, but a
     * BaseRegistrationCard built earlier keeps the boolean it was given.
     */
    public void setZipCodeRequired(boolean zipCodeRequired) {
        ZipCodeRequired = zipCodeRequired;
    }
}
