/*
 * Request body for a registration card update. It holds the booking with its dates and guest
 * counts, the guest's personal and contact details, passport and identity document data, and a
 * signature. It also holds company details, additional guests and the checkboxes the guest signed.
 * State lives only in private fields reached through getters and setters, and no method validates
 * or transforms a value. For Java serialization to succeed, the list objects, every
 * AdditionalGuest and CheckBoxRequest element, and both AddressAlt values must also be
 * serializable. Otherwise writing throws NotSerializableException.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.User.AddressAlt;

import java.io.Serializable;
import java.util.List;

public class PutRegistrationCardRequestModel implements Serializable {
    /**
     * The list is stored by reference. Later changes made by whoever passed it in show up in this
     * request, and getAdditionalGuests hands the same list back out.
     */
    private List<AdditionalGuest> AdditionalGuests;
    private String Gender;
    private String Nationality;
    private String BirthDate;
    /**
     * Counts are primitive ints, so an instance from the no-argument constructor reports 0
     * children and 0 adults rather than an unknown value. Nothing here rejects negative numbers.
     */
    private int Childs;
    private int Adults;
    /**
     * Start and end dates are plain strings with no format or ordering check, so an end before the
     * start passes through unchanged.
     */
    private String EndDate;
    private String StartDate;
    private String BookingId;
    /**
     * Flag paired with Signature. Both getSignatureIsDefault and isSignatureIsDefault read it, so
     * either accessor naming convention finds the same value.
     */
    private boolean SignatureIsDefault;
    private String Signature;
    private String Email;
    private String PhoneNumber;
    /**
     * The passport fields sit beside the IdentityDocument fields below. The two sets are
     * independent, and nothing copies one into the other.
     */
    private String PassportNumber;
    private String PassportExpiration;
    /**
     * The address appears twice: once as a structured AddressAlt and again as the flat StreetName,
     * ZipCode, City and Country strings. Setting one does not update the other, so callers must
     * fill whichever form the receiver reads, or both.
     */
    private AddressAlt Address;
    private String StreetName;
    private String ZipCode;
    private String City;
    private String Country;
    private String FirstName;
    private String LastName;
    private String Title;
    private String UserId;
    private String HotelId;
    private String GuestId;
    private String Purpose;
    private String IdentityDocumentType;
    private String IdentityDocumentNumber;
    private String IdentityDocumentExpiration;
    private String ReservationNumber;
    /**
     * CVR, CompanyName and CompanyAddress form the company block. Nothing here requires them, so
     * each may stay null on its own.
     */
    private String CVR;
    private String CompanyName;
    private AddressAlt CompanyAddress;
    /**
     * Checkbox entries are stored and returned by reference, just like AdditionalGuests.
     */
    private List<CheckBoxRequest> SignedCheckBoxes;

    /**
     * Leaves every reference null, both counts at 0 and SignatureIsDefault false. Callers then
     * fill the request through the setters.
     */
    public PutRegistrationCardRequestModel() {
    }

    /**
     * The 35 positional parameters follow the field declaration order, in which childs comes
     * before adults and endDate before startDate. Most parameters are Strings, so swapping two of
     * them compiles silently and must be caught by checking each call site against this order.
     */
    public PutRegistrationCardRequestModel(List<AdditionalGuest> additionalGuests, String gender, String nationality, String birthDate, int childs, int adults, String endDate, String startDate, String bookingId, boolean signatureIsDefault, String signature, String email, String phoneNumber, String passportNumber, String passportExpiration, AddressAlt address, String streetName, String zipCode, String city, String country, String firstName, String lastName, String title, String userId, String hotelId, String guestId, String purpose, String identityDocumentType, String identityDocumentNumber, String identityDocumentExpiration, String reservationNumber, String CVR, String companyName, AddressAlt companyAddress, List<CheckBoxRequest> signedCheckBoxes) {
        AdditionalGuests = additionalGuests;
        Gender = gender;
        Nationality = nationality;
        BirthDate = birthDate;
        Childs = childs;
        Adults = adults;
        EndDate = endDate;
        StartDate = startDate;
        BookingId = bookingId;
        SignatureIsDefault = signatureIsDefault;
        Signature = signature;
        Email = email;
        PhoneNumber = phoneNumber;
        PassportNumber = passportNumber;
        PassportExpiration = passportExpiration;
        Address = address;
        StreetName = streetName;
        ZipCode = zipCode;
        City = city;
        Country = country;
        FirstName = firstName;
        LastName = lastName;
        Title = title;
        UserId = userId;
        HotelId = hotelId;
        GuestId = guestId;
        Purpose = purpose;
        IdentityDocumentType = identityDocumentType;
        IdentityDocumentNumber = identityDocumentNumber;
        IdentityDocumentExpiration = identityDocumentExpiration;
        ReservationNumber = reservationNumber;
        // this. is needed here because the parameter is named CVR exactly like the field and would
        // otherwise shadow it. The other parameters differ from their fields in the case of the
        // first letter, so plain assignment works.
        this.CVR = CVR;
        CompanyName = companyName;
        CompanyAddress = companyAddress;
        SignedCheckBoxes = signedCheckBoxes;
    }

    public List<AdditionalGuest> getAdditionalGuests() {
        return AdditionalGuests;
    }

    public AddressAlt getAddress() {
        return Address;
    }

    public int getAdults() {
        return Adults;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getCVR() {
        return CVR;
    }

    public int getChilds() {
        return Childs;
    }

    public String getCity() {
        return City;
    }

    public AddressAlt getCompanyAddress() {
        return CompanyAddress;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCountry() {
        return Country;
    }

    public String getEmail() {
        return Email;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getIdentityDocumentExpiration() {
        return IdentityDocumentExpiration;
    }

    public String getIdentityDocumentNumber() {
        return IdentityDocumentNumber;
    }

    public String getIdentityDocumentType() {
        return IdentityDocumentType;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPassportExpiration() {
        return PassportExpiration;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public String getSignature() {
        return Signature;
    }

    public boolean getSignatureIsDefault() {
        return SignatureIsDefault;
    }

    public List<CheckBoxRequest> getSignedCheckBoxes() {
        return SignedCheckBoxes;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserId() {
        return UserId;
    }

    public String getZipCode() {
        return ZipCode;
    }

    /**
     * Second accessor for the same flag as getSignatureIsDefault, returning an identical value.
     */
    public boolean isSignatureIsDefault() {
        return SignatureIsDefault;
    }

    public void setAdditionalGuests(List<AdditionalGuest> additionalGuests) {
        AdditionalGuests = additionalGuests;
    }

    public void setAddress(AddressAlt address) {
        Address = address;
    }

    public void setAdults(int adults) {
        Adults = adults;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    /**
     * As in the constructor, this. is required because the parameter shadows the field of the same
     * name.
     */
    public void setCVR(String CVR) {
        this.CVR = CVR;
    }

    public void setChilds(int childs) {
        Childs = childs;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCompanyAddress(AddressAlt companyAddress) {
        CompanyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setIdentityDocumentExpiration(String identityDocumentExpiration) {
        IdentityDocumentExpiration = identityDocumentExpiration;
    }

    public void setIdentityDocumentNumber(String identityDocumentNumber) {
        IdentityDocumentNumber = identityDocumentNumber;
    }

    public void setIdentityDocumentType(String identityDocumentType) {
        IdentityDocumentType = identityDocumentType;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setPassportExpiration(String passportExpiration) {
        PassportExpiration = passportExpiration;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setSignatureIsDefault(boolean signatureIsDefault) {
        SignatureIsDefault = signatureIsDefault;
    }

    public void setSignedCheckBoxes(List<CheckBoxRequest> signedCheckBoxes) {
        SignedCheckBoxes = signedCheckBoxes;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }
}
