/*
 * Request body for creating a registration card. It holds the booking, guest, user and hotel
 * identifiers, stay dates, personal and contact details, passport number, signature, one Address
 * and a list of additional guests. It is narrower than the update model beside it: there are no
 * guest counts, identity document or company fields, no signed checkboxes and no signature-default
 * flag. Its address uses the Address type rather than AddressAlt, with no flat street, city, zip
 * or country strings. Every field is private with one getter and one setter, and none of them
 * validates input.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.User.Address;

import java.io.Serializable;
import java.util.List;

public class RegistrationCardCreateRequest implements Serializable {
    /**
     * Stored and returned by reference, so the caller and this request share one list. For Java
     * serialization, the list and each AdditionalGuest must be serializable too.
     */
    private List<AdditionalGuest> AdditionalGuests;
    private String BirthDate;
    /**
     * Dates are plain strings with no format or ordering check.
     */
    private String EndDate;
    private String StartDate;
    private String ReservationNumber;
    private String PassportNumber;
    private String Nationality;
    private String Signature;
    private String Gender;
    private String PhoneNumber;
    private String Email;
    private String Title;
    /**
     * The field shares its name with its type. Java resolves the name by context, so the
     * declaration reads Address as a type and the accessors read it as this field.
     */
    private Address Address;
    private String LastName;
    private String FirstName;
    private String BookingId;
    private String GuestId;
    private String UserId;
    private String HotelId;

    /**
     * Leaves every field null.
     */
    public RegistrationCardCreateRequest() {
    }

    /**
     * In this parameter order endDate precedes startDate and lastName precedes firstName.
     * Seventeen parameters are Strings, so a swapped pair still compiles and positions must be
     * matched carefully.
     */
    public RegistrationCardCreateRequest(List<AdditionalGuest> additionalGuests, String birthDate, String endDate, String startDate, String reservationNumber, String passportNumber, String nationality, String signature, String gender, String phoneNumber, String email, String title, Address address, String lastName, String firstName, String bookingId, String guestId, String userId, String hotelId) {
        AdditionalGuests = additionalGuests;
        BirthDate = birthDate;
        EndDate = endDate;
        StartDate = startDate;
        ReservationNumber = reservationNumber;
        PassportNumber = passportNumber;
        Nationality = nationality;
        Signature = signature;
        Gender = gender;
        PhoneNumber = phoneNumber;
        Email = email;
        Title = title;
        Address = address;
        LastName = lastName;
        FirstName = firstName;
        BookingId = bookingId;
        GuestId = guestId;
        UserId = userId;
        HotelId = hotelId;
    }

    public List<AdditionalGuest> getAdditionalGuests() {
        return AdditionalGuests;
    }

    public Address getAddress() {
        return Address;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getBookingId() {
        return BookingId;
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

    public String getLastName() {
        return LastName;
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

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public String getSignature() {
        return Signature;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserId() {
        return UserId;
    }

    public void setAdditionalGuests(List<AdditionalGuest> additionalGuests) {
        AdditionalGuests = additionalGuests;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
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

    public void setLastName(String lastName) {
        LastName = lastName;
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

    public void setReservationNumber(String reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
