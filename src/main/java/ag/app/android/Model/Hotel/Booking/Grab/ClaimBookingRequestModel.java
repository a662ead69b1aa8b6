/*
 * Bundles, for one hotel, the user's address, coordinates, email, phone, names and user id
 * together with the hotel id and a list of BookingToClaim entries. Everything is set through the
 * ten-argument constructor or setters and read back through getters without checks. The list is
 * held by reference, so changes a caller makes to it after setting it show through
 * getBookingToClaimList.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.User.Address;

import java.io.Serializable;
import java.util.List;

public class ClaimBookingRequestModel implements Serializable {

    /**
     * The field shares the name Address with its type, so inside this class the bare name in an
     * expression means the field, and a static member of the type would need its qualified name.
     */
    private Address Address;

    /**
     * Latitude and Longitude are doubles that stay 0.0 when the no-argument constructor is used
     * and no setter follows.
     */
    private double Latitude;

    private double Longitude;

    private String Email;

    private String PhoneNumber;

    private String LastName;

    private String FirstName;

    private String UserId;

    private String HotelId;

    private List<BookingToClaim> BookingToClaimList;

    public ClaimBookingRequestModel() {
    }

    /**
     * Order is address, latitude, longitude, email, phone, last name, first name, user id, hotel
     * id, list. Last name precedes first name, and swapping the two compiles.
     */
    public ClaimBookingRequestModel(Address address, double latitude, double longitude, String email, String phoneNumber, String lastName, String firstName,
                                    String userId, String hotelId, List<BookingToClaim> bookingToClaimList) {
        this.Address = address;

        this.Latitude = latitude;

        this.Longitude = longitude;

        this.Email = email;

        this.PhoneNumber = phoneNumber;

        this.LastName = lastName;

        this.FirstName = firstName;

        this.UserId = userId;

        this.HotelId = hotelId;

        this.BookingToClaimList = bookingToClaimList;
    }

    public Address getAddress() {
        return Address;
    }

    public List<BookingToClaim> getBookingToClaimList() {
        return BookingToClaimList;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getLastName() {
        return LastName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public void setBookingToClaimList(List<BookingToClaim> bookingToClaimList) {
        BookingToClaimList = bookingToClaimList;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
