/*
 * Carries what is needed to claim one booking for a user: the user's id, first and last name,
 * phone and email, and the booking's id, number and type, all as strings. It is built either in
 * one call by the eight-argument constructor or empty and then filled through setters. Nothing is
 * validated, so any field may be null.
 */
package ag.app.android.Model.Snap;

import java.io.Serializable;

public class ClaimBookingRequest implements Serializable {

    /**
     * The claiming user's identity and contact details, stored as given.
     */
    private String UserId;
    private String FirstName;
    private String LastName;
    private String PhoneNumber;
    private String Email;

    /**
     * The booking is identified three ways, and this class never checks the id, number and type
     * against each other.
     */
    private String BookingId;
    private String BookingNumber;
    private String BookingType;

    public ClaimBookingRequest(String userId, String firstName, String lastName, String phoneNumber, String email, String bookingId, String bookingNumber, String bookingType) {
        UserId = userId;
        FirstName = firstName;
        LastName = lastName;
        PhoneNumber = phoneNumber;
        Email = email;
        BookingId = bookingId;
        BookingNumber = bookingNumber;
        BookingType = bookingType;
    }

    public ClaimBookingRequest() {
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getBookingNumber() {
        return BookingNumber;
    }

    public String getBookingType() {
        return BookingType;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setBookingNumber(String bookingNumber) {
        BookingNumber = bookingNumber;
    }

    public void setBookingType(String bookingType) {
        BookingType = bookingType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
