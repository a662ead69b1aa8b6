/*
 * Holds one rewards program's registration-form settings: the program's logo, email, phone number,
 * version and id, an enabled flag, a minimum age, and flags saying which form fields and documents
 * are required. Values arrive either through the all-fields constructor or through the no-argument
 * constructor followed by setters, and are read back through plain getters. parseToBase builds a
 * BaseRegistrationCard from the form-related flags only, leaving the logo, contact details,
 * version, program id, enabled flag, IdVerification and minimum age behind. The class implements
 * Serializable, so Java serialization also writes the objects it references.
 */
package ag.app.android.Model.MyRewards;

import ag.app.android.Model.Hotel.PrimaryHotelImage;
import ag.app.android.Model.RegistrationCard.BaseRegistrationCard;
import ag.app.android.Model.RegistrationCard.IdVerification;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgramRegistrationCard implements Serializable {

    /**
     * Holds a PrimaryHotelImage object; getImage and getLogoImageUrl both return this same
     * reference.
     */
    private PrimaryHotelImage LogoImageUrl;
    private String Email;
    private String PhoneNumber;
    /**
     * Whole-number version, unlike the double Version in ProgramTerms; parseToBase does not pass
     * it on.
     */
    private int Version;

    private String ProgramId;
    /**
     * Kept as free text with no check on its value; parseToBase passes it unchanged as the first
     * BaseRegistrationCard argument.
     */
    private String PassportScanningAvailability;

    /**
     * IsEnabled is not copied by parseToBase, but every IsRequired flag from TitleIsRequired down
     * to DateOfBirthIsRequired is, and each one is false when the card is built with the
     * no-argument constructor.
     */
    private boolean IsEnabled;
    private boolean TitleIsRequired;
    private boolean FirstNameIsRequired;
    private boolean LastNameIsRequired;
    private boolean AddressIsRequired;
    private boolean CityIsRequired;
    private boolean ZipCodeIsRequired;
    private boolean CountryIsRequired;
    private boolean NationalityIsRequired;
    private boolean PassportIsRequired;
    private boolean StateIsRequired;
    private boolean PhoneNumberIsRequired;
    private boolean EmailIsRequired;
    private boolean GenderIsRequired;
    private boolean DateOfBirthIsRequired;
    /**
     * The constructor, setter and getter store and return the same list reference, so a caller
     * that changes the list changes this card's value.
     */
    private ArrayList<String> DocumentTypes;
    private boolean IdentityDocumentRequired;
    private boolean OptionalPassportScanning;
    /**
     * Not copied by parseToBase.
     */
    private IdVerification IdVerification;
    private boolean CovidPassRequired;
    /**
     * Set first by the full constructor and left at 0 by the no-argument one; not carried into
     * BaseRegistrationCard.
     */
    private int MinimumAge;


    /**
     * Leaves every boolean false, both ints 0 and every reference null until setters run, so
     * parseToBase on such an instance passes null for PassportScanningAvailability and
     * DocumentTypes.
     */
    public ProgramRegistrationCard() {
    }

    /**
     * Fills the BaseRegistrationCard constructor by position: this card's values go to the slots
     * for passport availability, the fourteen required-field flags, identity document, document
     * types, COVID pass and optional passport scanning, and the other slots get fixed false or
     * null literals. Because most arguments are booleans, a swapped pair still compiles, so the
     * order must match BaseRegistrationCard exactly. State goes before Passport here, the reverse
     * of this class's own constructor order.
     */
    public BaseRegistrationCard parseToBase() {
        return new BaseRegistrationCard(getPassportScanningAvailability(), isTitleIsRequired(), isFirstNameIsRequired(), isLastNameIsRequired(), isAddressIsRequired(),
                isCityIsRequired(), isZipCodeIsRequired(), isCountryIsRequired(), isNationalityIsRequired(), StateIsRequired, isPassportIsRequired(),
                isPhoneNumberIsRequired(), isEmailIsRequired(), isGenderIsRequired(), false, false, false, false, IdentityDocumentRequired, DocumentTypes, false,
                CovidPassRequired, null, isDateOfBirthIsRequired(), null, OptionalPassportScanning);

    }

    /**
     * Takes its values in a different order from the field declarations, starting with MinimumAge.
     * It assigns all 27 fields and stores the logo, document list and IdVerification arguments as
     * given, without copying them.
     */
    public ProgramRegistrationCard(int MinimumAge, PrimaryHotelImage LogoImageUrl, String Email, String PhoneNumber, int Version, String ProgramId, String PassportScanningAvailability,
                                   boolean IsEnabled, boolean TitleIsRequired, boolean FirstNameIsRequired, boolean LastNameIsRequired, boolean AddressIsRequired,
                                   boolean CityIsRequired, boolean ZipCodeIsRequired, boolean CountryIsRequired, boolean NationalityIsRequired, boolean PassportIsRequired,
                                   boolean StateIsRequired, boolean PhoneNumberIsRequired, boolean EmailIsRequired, boolean GenderIsRequired, boolean DateOfBirthIsRequired,
                                   ArrayList<String> DocumentTypes, boolean IdentityDocumentRequired, boolean OptionalPassportScanning, IdVerification idVerification, boolean isCovidPassRequired) {
        this.MinimumAge = MinimumAge;
        this.LogoImageUrl = LogoImageUrl;
        this.Email = Email;
        this.PhoneNumber = PhoneNumber;
        this.Version = Version;
        this.ProgramId = ProgramId;
        this.PassportScanningAvailability = PassportScanningAvailability;
        this.IsEnabled = IsEnabled;
        this.TitleIsRequired = TitleIsRequired;
        this.FirstNameIsRequired = FirstNameIsRequired;
        this.LastNameIsRequired = LastNameIsRequired;
        this.AddressIsRequired = AddressIsRequired;
        this.CityIsRequired = CityIsRequired;
        this.ZipCodeIsRequired = ZipCodeIsRequired;
        this.CountryIsRequired = CountryIsRequired;
        this.NationalityIsRequired = NationalityIsRequired;
        this.PassportIsRequired = PassportIsRequired;
        this.StateIsRequired = StateIsRequired;
        this.PhoneNumberIsRequired = PhoneNumberIsRequired;
        this.EmailIsRequired = EmailIsRequired;
        this.GenderIsRequired = GenderIsRequired;
        this.DateOfBirthIsRequired = DateOfBirthIsRequired;
        this.DocumentTypes = DocumentTypes;
        this.IdentityDocumentRequired = IdentityDocumentRequired;
        this.OptionalPassportScanning = OptionalPassportScanning;
        this.IdVerification = idVerification;
        this.CovidPassRequired = isCovidPassRequired;
    }

    public ArrayList<String> getDocumentTypes() {
        return DocumentTypes;
    }

    public String getEmail() {
        return Email;
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    /**
     * Second accessor for the LogoImageUrl field; it returns the same value as getLogoImageUrl.
     */
    public PrimaryHotelImage getImage() {
        return LogoImageUrl;
    }

    public PrimaryHotelImage getLogoImageUrl() {
        return LogoImageUrl;
    }

    public int getMinimumAge() {
        return MinimumAge;
    }

    public String getPassportScanningAvailability() {
        return PassportScanningAvailability;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public int getVersion() {
        return Version;
    }

    public boolean isAddressIsRequired() {
        return AddressIsRequired;
    }

    public boolean isCityIsRequired() {
        return CityIsRequired;
    }

    public boolean isCountryIsRequired() {
        return CountryIsRequired;
    }

    public boolean isCovidPassRequired() {
        return CovidPassRequired;
    }

    public boolean isDateOfBirthIsRequired() {
        return DateOfBirthIsRequired;
    }

    public boolean isEmailIsRequired() {
        return EmailIsRequired;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public boolean isFirstNameIsRequired() {
        return FirstNameIsRequired;
    }

    public boolean isGenderIsRequired() {
        return GenderIsRequired;
    }

    public boolean isIdentityDocumentRequired() {
        return IdentityDocumentRequired;
    }

    public boolean isLastNameIsRequired() {
        return LastNameIsRequired;
    }

    public boolean isNationalityIsRequired() {
        return NationalityIsRequired;
    }

    public boolean isOptionalPassportScanning() {
        return OptionalPassportScanning;
    }

    public boolean isPassportIsRequired() {
        return PassportIsRequired;
    }

    public boolean isPhoneNumberIsRequired() {
        return PhoneNumberIsRequired;
    }

    public boolean isStateIsRequired() {
        return StateIsRequired;
    }

    public boolean isTitleIsRequired() {
        return TitleIsRequired;
    }

    public boolean isZipCodeIsRequired() {
        return ZipCodeIsRequired;
    }

    public void setAddressIsRequired(boolean AddressIsRequired) {
        this.AddressIsRequired = AddressIsRequired;
    }

    public void setCityIsRequired(boolean CityIsRequired) {
        this.CityIsRequired = CityIsRequired;
    }

    public void setCountryIsRequired(boolean CountryIsRequired) {
        this.CountryIsRequired = CountryIsRequired;
    }

    public void setCovidPassRequired(boolean isCovidPassRequired) {
        this.CovidPassRequired = isCovidPassRequired;
    }

    public void setDateOfBirthIsRequired(boolean DateOfBirthIsRequired) {
        this.DateOfBirthIsRequired = DateOfBirthIsRequired;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setDocumentTypes(ArrayList<String> DocumentTypes) {
        this.DocumentTypes = DocumentTypes;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setEmailIsRequired(boolean EmailIsRequired) {
        this.EmailIsRequired = EmailIsRequired;
    }

    public void setEnabled(boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public void setFirstNameIsRequired(boolean FirstNameIsRequired) {
        this.FirstNameIsRequired = FirstNameIsRequired;
    }

    public void setGenderIsRequired(boolean GenderIsRequired) {
        this.GenderIsRequired = GenderIsRequired;
    }

    public void setIdVerification(IdVerification idVerification) {
        this.IdVerification = idVerification;
    }

    public void setIdentityDocumentRequired(boolean IdentityDocumentRequired) {
        this.IdentityDocumentRequired = IdentityDocumentRequired;
    }

    public void setLastNameIsRequired(boolean LastNameIsRequired) {
        this.LastNameIsRequired = LastNameIsRequired;
    }

    /**
     * Replaces the logo that both getImage and getLogoImageUrl return.
     */
    public void setLogoImageUrl(PrimaryHotelImage LogoImageUrl) {
        this.LogoImageUrl = LogoImageUrl;
    }

    public void setMinimumAge(int MinimumAge) {
        this.MinimumAge = MinimumAge;
    }

    public void setNationalityIsRequired(boolean NationalityIsRequired) {
        this.NationalityIsRequired = NationalityIsRequired;
    }

    public void setOptionalPassportScanning(boolean OptionalPassportScanning) {
        this.OptionalPassportScanning = OptionalPassportScanning;
    }

    public void setPassportIsRequired(boolean PassportIsRequired) {
        this.PassportIsRequired = PassportIsRequired;
    }

    /**
     * Stored as given; parseToBase reads it through getPassportScanningAvailability.
     */
    public void setPassportScanningAvailability(String PassportScanningAvailability) {
        this.PassportScanningAvailability = PassportScanningAvailability;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public void setPhoneNumberIsRequired(boolean PhoneNumberIsRequired) {
        this.PhoneNumberIsRequired = PhoneNumberIsRequired;
    }

    public void setProgramId(String ProgramId) {
        this.ProgramId = ProgramId;
    }

    public void setStateIsRequired(boolean StateIsRequired) {
        this.StateIsRequired = StateIsRequired;
    }

    public void setTitleIsRequired(boolean TitleIsRequired) {
        this.TitleIsRequired = TitleIsRequired;
    }

    public void setVersion(int Version) {
        this.Version = Version;
    }

    public void setZipCodeIsRequired(boolean ZipCodeIsRequired) {
        this.ZipCodeIsRequired = ZipCodeIsRequired;
    }
}
