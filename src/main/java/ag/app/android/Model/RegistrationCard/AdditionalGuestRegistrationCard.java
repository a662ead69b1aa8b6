/*
 * Describes which fields an additional guest must fill in during registration. It keeps one
 * boolean per field, plus lists of document types and exempt nationalities, passport scanning
 * settings and an IdVerification value. Getters and setters only store and return values. The one
 * conversion, parseToBase, copies these settings into a BaseRegistrationCard so code written for
 * that type can read a guest's requirements. That conversion sets every company and purpose flag
 * to false, because this class holds no such flags.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;
import java.util.ArrayList;

public class AdditionalGuestRegistrationCard implements Serializable {
    /**
     * Every *Required flag defaults to false. With the no-argument constructor nothing is required
     * until a setter or the full constructor sets it.
     */
    private boolean TitleRequired;
    private boolean FirstNameRequired;
    private boolean LastNameRequired;
    private boolean AddressRequired;
    private boolean CityRequired;
    private boolean ZipCodeRequired;
    private boolean CountryRequired;
    private boolean NationalityRequired;
    private boolean PassportNumberRequired;
    private boolean PhoneNumberRequired;
    private boolean StateRequired;
    private boolean EmailRequired;
    private boolean GenderRequired;
    private boolean DateOfBirthRequired;
    private boolean IdentityDocumentRequired;
    /**
     * Stored as the caller's list, not a copy, and a null list stays null.
     */
    private ArrayList<String> DocumentTypes;
    private boolean OptionalPassportScanning;
    /**
     * Passed through unchanged to BaseRegistrationCard; no code here interprets the string.
     */
    private String PassportScanningAvailability;
    /**
     * Becomes CountriesExcludedFromPassportNumber on the card built by parseToBase.
     */
    private ArrayList<String> ExemptNationalities;
    private IdVerification IdVerification;
    private boolean CovidPassRequired;

    public AdditionalGuestRegistrationCard() {
    }

    /**
     * The argument order differs from the BaseRegistrationCard constructor, so positional calls
     * must follow each signature separately. The last parameter, covidPassportRequired, sets
     * CovidPassRequired.
     */
    public AdditionalGuestRegistrationCard(
            boolean titleRequired,
            boolean firstNameRequired,
            boolean lastNameRequired,
            boolean addressRequired,
            boolean cityRequired,
            boolean zipCodeRequired,
            boolean countryRequired,
            boolean nationalityRequired,
            boolean passportNumberRequired,
            boolean phoneNumberRequired,
            boolean stateRequired,
            boolean emailRequired,
            boolean genderRequired,
            boolean dateOfBirthRequired,
            boolean identityDocumentRequired,
            ArrayList<String> documentTypes,
            boolean optionalPassportScanning,
            String passportScanningAvailability,
            ArrayList<String> exemptNationalities,
            IdVerification idVerification,
            boolean covidPassportRequired) {
        TitleRequired = titleRequired;
        FirstNameRequired = firstNameRequired;
        LastNameRequired = lastNameRequired;
        AddressRequired = addressRequired;
        CityRequired = cityRequired;
        ZipCodeRequired = zipCodeRequired;
        CountryRequired = countryRequired;
        NationalityRequired = nationalityRequired;
        PassportNumberRequired = passportNumberRequired;
        PhoneNumberRequired = phoneNumberRequired;
        StateRequired = stateRequired;
        EmailRequired = emailRequired;
        GenderRequired = genderRequired;
        DateOfBirthRequired = dateOfBirthRequired;
        IdentityDocumentRequired = identityDocumentRequired;
        // Both list arguments are kept by reference, so later changes to the caller's lists show
        // up here.
        DocumentTypes = documentTypes;
        OptionalPassportScanning = optionalPassportScanning;
        PassportScanningAvailability = passportScanningAvailability;
        ExemptNationalities = exemptNationalities;
        IdVerification = idVerification;
        CovidPassRequired = covidPassportRequired;
    }

    public ArrayList<String> getDocumentTypes() {
        return DocumentTypes;
    }

    public ArrayList<String> getExemptNationalities() {
        return ExemptNationalities;
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    public String getPassportScanningAvailability() {
        return PassportScanningAvailability;
    }

    public boolean isAddressRequired() {
        return AddressRequired;
    }

    public boolean isCityRequired() {
        return CityRequired;
    }

    public boolean isCountryRequired() {
        return CountryRequired;
    }

    public boolean isCovidPassRequired() {
        return CovidPassRequired;
    }

    public boolean isDateOfBirthRequired() {
        return DateOfBirthRequired;
    }

    public boolean isEmailRequired() {
        return EmailRequired;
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

    /**
     * Carried into BaseRegistrationCard unchanged; nothing in this class reads it.
     */
    public boolean isOptionalPassportScanning() {
        return OptionalPassportScanning;
    }

    /**
     * Becomes PassportIsRequired on the card built by parseToBase.
     */
    public boolean isPassportNumberRequired() {
        return PassportNumberRequired;
    }

    public boolean isPhoneNumberRequired() {
        return PhoneNumberRequired;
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
     * Builds a BaseRegistrationCard by position. The availability string comes first, then title
     * through nationality, then StateRequired before PassportNumberRequired to match the base
     * constructor, then phone, email and gender. The four company flags and PurposeRequired are
     * passed as false, so the result reports them all as not required. Both lists and
     * IdVerification are shared with the new card rather than copied. Swapping two adjacent
     * booleans here would still compile and would move a requirement to the wrong field.
     */
    public BaseRegistrationCard parseToBase() {
        return new BaseRegistrationCard(
                PassportScanningAvailability,
                TitleRequired,
                FirstNameRequired,
                LastNameRequired,
                AddressRequired,
                CityRequired,
                ZipCodeRequired,
                CountryRequired,
                NationalityRequired,
                StateRequired,
                PassportNumberRequired,
                PhoneNumberRequired,
                EmailRequired,
                GenderRequired,
                false,
                false,
                false,
                false,
                IdentityDocumentRequired,
                DocumentTypes,
                false,
                CovidPassRequired,
                IdVerification,
                DateOfBirthRequired,
                ExemptNationalities,
                OptionalPassportScanning);
    }

    /**
     * Setters change only this object. A BaseRegistrationCard already returned by parseToBase
     * keeps the values it was built with, though it still shares the list objects.
     */
    public void setAddressRequired(boolean addressRequired) {
        AddressRequired = addressRequired;
    }

    public void setCityRequired(boolean cityRequired) {
        CityRequired = cityRequired;
    }

    public void setCountryRequired(boolean countryRequired) {
        CountryRequired = countryRequired;
    }

    public void setCovidPassRequired(boolean covidPassRequired) {
        CovidPassRequired = covidPassRequired;
    }

    public void setDateOfBirthRequired(boolean dateOfBirthRequired) {
        DateOfBirthRequired = dateOfBirthRequired;
    }

    /**
     * Replaces the reference. A card built earlier by parseToBase keeps the old list.
     */
    public void setDocumentTypes(ArrayList<String> documentTypes) {
        DocumentTypes = documentTypes;
    }

    public void setEmailRequired(boolean emailRequired) {
        EmailRequired = emailRequired;
    }

    public void setExemptNationalities(ArrayList<String> exemptNationalities) {
        ExemptNationalities = exemptNationalities;
    }

    public void setFirstNameRequired(boolean firstNameRequired) {
        FirstNameRequired = firstNameRequired;
    }

    public void setGenderRequired(boolean genderRequired) {
        GenderRequired = genderRequired;
    }

    /**
     * A card built earlier by parseToBase keeps the previous value.
     */
    public void setIdVerification(IdVerification idVerification) {
        IdVerification = idVerification;
    }

    public void setIdentityDocumentRequired(boolean identityDocumentRequired) {
        IdentityDocumentRequired = identityDocumentRequired;
    }

    public void setLastNameRequired(boolean lastNameRequired) {
        LastNameRequired = lastNameRequired;
    }

    public void setNationalityRequired(boolean nationalityRequired) {
        NationalityRequired = nationalityRequired;
    }

    public void setOptionalPassportScanning(boolean optionalPassportScanning) {
        OptionalPassportScanning = optionalPassportScanning;
    }

    public void setPassportNumberRequired(boolean passportNumberRequired) {
        PassportNumberRequired = passportNumberRequired;
    }

    public void setPassportScanningAvailability(String passportScanningAvailability) {
        PassportScanningAvailability = passportScanningAvailability;
    }

    public void setPhoneNumberRequired(boolean phoneNumberRequired) {
        PhoneNumberRequired = phoneNumberRequired;
    }

    public void setStateRequired(boolean stateRequired) {
        StateRequired = stateRequired;
    }

    public void setTitleRequired(boolean titleRequired) {
        TitleRequired = titleRequired;
    }

    public void setZipCodeRequired(boolean zipCodeRequired) {
        ZipCodeRequired = zipCodeRequired;
    }
}
