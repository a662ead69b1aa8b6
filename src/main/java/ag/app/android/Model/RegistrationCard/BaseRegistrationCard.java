/*
 * Holds the registration-field requirements for a guest, including company, purpose and passport
 * scanning settings, as booleans and lists that Gson maps from JSON. It is also Serializable for
 * Java serialization. Beyond getters and setters it offers three section checks,
 * addressInfoRequired, contactInfoRequired and personalInfoRequired, each an OR over a fixed set
 * of flags. These tell a caller whether any field in a section is required.
 * AdditionalGuestRegistrationCard.parseToBase builds instances through the long constructor.
 */
package ag.app.android.Model.RegistrationCard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseRegistrationCard implements Serializable {
    private boolean TitleIsRequired;
    private boolean FirstNameIsRequired;
    private boolean LastNameIsRequired;
    private boolean AddressIsRequired;
    private boolean CityIsRequired;
    private boolean ZipCodeIsRequired;
    private boolean CountryIsRequired;
    private boolean NationalityIsRequired;
    private boolean StateIsRequired;
    private boolean PassportIsRequired;
    private boolean PhoneNumberIsRequired;
    private boolean EmailIsRequired;
    private boolean GenderIsRequired;
    /**
     * CompanyNameRequired through CVRRequired, and PurposeRequired, have no counterpart on the
     * additional-guest card, which always passes false for them.
     */
    private boolean CompanyNameRequired;
    private boolean CompanyAddressRequired;
    private boolean CompanyStateRequired;
    private boolean CVRRequired;
    private boolean IdentityDocumentRequired;
    private ArrayList<String> DocumentTypes;
    private boolean PurposeRequired;
    private boolean CovidPassRequired;
    private IdVerification IdVerification;
    private boolean DateOfBirthIsRequired;
    /**
     * Read and written under the JSON key "ExemptNationalities", the same name the guest card uses
     * for this list, while Java code uses the longer field name.
     */
    @SerializedName("ExemptNationalities")
    private ArrayList<String> CountriesExcludedFromPassportNumber;
    private boolean OptionalPassportScanning;
    /**
     * Kept as the caller's string; no method here checks its value.
     */
    private String PassportScanningAvailability;

    /**
     * Parameters come in a different order from the fields: the availability string is first, and
     * stateIsRequired comes before passportIsRequired. All values are stored as given, including
     * null lists.
     */
    public BaseRegistrationCard(String passportScanningAvailability, boolean titleIsRequired, boolean firstNameIsRequired, boolean lastNameIsRequired, boolean addressIsRequired, boolean cityIsRequired, boolean zipCodeIsRequired, boolean countryIsRequired, boolean nationalityIsRequired, boolean stateIsRequired, boolean passportIsRequired, boolean phoneNumberIsRequired, boolean emailIsRequired, boolean genderIsRequired, boolean companyNameRequired, boolean companyAddressRequired, boolean companyStateRequired, boolean CVRRequired, boolean identityDocumentRequired, ArrayList<String> documentTypes, boolean purposeRequired, boolean covidPassRequired, IdVerification idVerification, boolean dateOfBirthIsRequired, ArrayList<String> countriesExcludedFromPassportNumber, boolean optionalPassportScanning) {
        PassportScanningAvailability = passportScanningAvailability;
        TitleIsRequired = titleIsRequired;
        FirstNameIsRequired = firstNameIsRequired;
        LastNameIsRequired = lastNameIsRequired;
        AddressIsRequired = addressIsRequired;
        CityIsRequired = cityIsRequired;
        ZipCodeIsRequired = zipCodeIsRequired;
        CountryIsRequired = countryIsRequired;
        NationalityIsRequired = nationalityIsRequired;
        StateIsRequired = stateIsRequired;
        PassportIsRequired = passportIsRequired;
        PhoneNumberIsRequired = phoneNumberIsRequired;
        EmailIsRequired = emailIsRequired;
        GenderIsRequired = genderIsRequired;
        CompanyNameRequired = companyNameRequired;
        CompanyAddressRequired = companyAddressRequired;
        CompanyStateRequired = companyStateRequired;
        // The parameter has the same name as the field, so "this." is needed. Without it the
        // parameter would be assigned to itself and the field would stay false.
        this.CVRRequired = CVRRequired;
        IdentityDocumentRequired = identityDocumentRequired;
        DocumentTypes = documentTypes;
        PurposeRequired = purposeRequired;
        CovidPassRequired = covidPassRequired;
        IdVerification = idVerification;
        DateOfBirthIsRequired = dateOfBirthIsRequired;
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
        OptionalPassportScanning = optionalPassportScanning;
    }

    /**
     * Leaves every flag false and every reference null. Gson uses a no-argument constructor when
     * one exists.
     */
    public BaseRegistrationCard() {
    }

    /**
     * True when any of country, address, city, zip code or state is required; company address and
     * company state do not count. For example, with only StateIsRequired set, this returns true.
     */
    public boolean addressInfoRequired() {
        return isCountryIsRequired() || isAddressIsRequired() || isCityIsRequired() || isZipCodeIsRequired() || isStateIsRequired();
    }

    /**
     * True if email or phone number is required; false when neither flag was set.
     */
    public boolean contactInfoRequired() {
        return isEmailIsRequired() || isPhoneNumberIsRequired();
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this card. It is null
     * if the list was never set.
     */
    public ArrayList<String> getCountriesExcludedFromPassportNumber() {
        return CountriesExcludedFromPassportNumber;
    }

    public ArrayList<String> getDocumentTypes() {
        return DocumentTypes;
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    public String getPassportScanningAvailability() {
        return PassportScanningAvailability;
    }

    public boolean isAddressIsRequired() {
        return AddressIsRequired;
    }

    public boolean isCVRRequired() {
        return CVRRequired;
    }

    public boolean isCityIsRequired() {
        return CityIsRequired;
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

    public boolean isPurposeRequired() {
        return PurposeRequired;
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

    /**
     * True when any of eight flags holds: first name, last name, date of birth, nationality,
     * purpose, gender, title or passport. Identity documents, the COVID pass and company fields
     * are not part of it. On a card from parseToBase purpose is false, so only the other seven
     * flags decide.
     */
    public boolean personalInfoRequired() {
        return isFirstNameIsRequired() || isLastNameIsRequired() || isDateOfBirthIsRequired() || isNationalityIsRequired() || isPurposeRequired() || isGenderIsRequired() || isTitleIsRequired() || isPassportIsRequired();
    }

    public void setAddressIsRequired(boolean addressIsRequired) {
        AddressIsRequired = addressIsRequired;
    }

    public void setCVRRequired(boolean CVRRequired) {
        // "this." is required for the same reason as in the constructor.
        this.CVRRequired = CVRRequired;
    }

    public void setCityIsRequired(boolean cityIsRequired) {
        CityIsRequired = cityIsRequired;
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
     * Replaces the reference, and the list passed in stays shared with the caller.
     */
    public void setCountriesExcludedFromPassportNumber(ArrayList<String> countriesExcludedFromPassportNumber) {
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
    }

    public void setCountryIsRequired(boolean countryIsRequired) {
        CountryIsRequired = countryIsRequired;
    }

    public void setCovidPassRequired(boolean covidPassRequired) {
        CovidPassRequired = covidPassRequired;
    }

    public void setDateOfBirthIsRequired(boolean dateOfBirthIsRequired) {
        DateOfBirthIsRequired = dateOfBirthIsRequired;
    }

    public void setDocumentTypes(ArrayList<String> documentTypes) {
        DocumentTypes = documentTypes;
    }

    public void setEmailIsRequired(boolean emailIsRequired) {
        EmailIsRequired = emailIsRequired;
    }

    public void setFirstNameIsRequired(boolean firstNameIsRequired) {
        FirstNameIsRequired = firstNameIsRequired;
    }

    public void setGenderIsRequired(boolean genderIsRequired) {
        GenderIsRequired = genderIsRequired;
    }

    public void setIdVerification(IdVerification idVerification) {
        IdVerification = idVerification;
    }

    public void setIdentityDocumentRequired(boolean identityDocumentRequired) {
        IdentityDocumentRequired = identityDocumentRequired;
    }

    public void setLastNameIsRequired(boolean lastNameIsRequired) {
        LastNameIsRequired = lastNameIsRequired;
    }

    public void setNationalityIsRequired(boolean nationalityIsRequired) {
        NationalityIsRequired = nationalityIsRequired;
    }

    public void setOptionalPassportScanning(boolean optionalPassportScanning) {
        OptionalPassportScanning = optionalPassportScanning;
    }

    public void setPassportIsRequired(boolean passportIsRequired) {
        PassportIsRequired = passportIsRequired;
    }

    public void setPassportScanningAvailability(String passportScanningAvailability) {
        PassportScanningAvailability = passportScanningAvailability;
    }

    public void setPhoneNumberIsRequired(boolean phoneNumberIsRequired) {
        PhoneNumberIsRequired = phoneNumberIsRequired;
    }

    public void setPurposeRequired(boolean purposeRequired) {
        PurposeRequired = purposeRequired;
    }

    public void setStateIsRequired(boolean stateIsRequired) {
        StateIsRequired = stateIsRequired;
    }

    public void setTitleIsRequired(boolean titleIsRequired) {
        TitleIsRequired = titleIsRequired;
    }

    /**
     * ZipCodeIsRequired feeds addressInfoRequired, so changing it can change that section's
     * result.
     */
    public void setZipCodeIsRequired(boolean zipCodeIsRequired) {
        ZipCodeIsRequired = zipCodeIsRequired;
    }
}
