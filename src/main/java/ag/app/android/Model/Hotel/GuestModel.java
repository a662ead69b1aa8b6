/*
 * Models one guest attached to a room and booking, including name, phone, status, profile image,
 * owner and a registration card value. Equality and hashing use ten fields and leave out only
 * GuestRegistrationCard, so two guests that differ only in that card count as the same.
 * getShowableName builds a display name and falls back to the phone number when no name part is
 * present. All fields are public and mutable, so changing one while the object sits in a
 * hash-based collection changes its hash and can make it unfindable.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.Objects;

public class GuestModel implements Serializable {
    public String Id;
    public String UserId;
    public String RoomId;
    public String BookingId;
    public String FirstName;
    public String LastName;
    public String PhoneNumber;
    public String Status;
    public String UserProfileImageUrl;
    public String Owner;
    public String GuestRegistrationCard;

    public GuestModel() {
    }

    /**
     * Matches field by field with Objects.equals, so two nulls compare equal; getClass() rather
     * than instanceof means a subclass instance is never equal to a GuestModel.
     */
    @Override

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuestModel guestModel = (GuestModel) o;
        return Objects.equals(Id, guestModel.Id) && Objects.equals(UserId, guestModel.UserId) && Objects.equals(RoomId, guestModel.RoomId) && Objects.equals(BookingId, guestModel.BookingId) && Objects.equals(FirstName, guestModel.FirstName) && Objects.equals(LastName, guestModel.LastName) && Objects.equals(PhoneNumber, guestModel.PhoneNumber) && Objects.equals(Status, guestModel.Status) && Objects.equals(UserProfileImageUrl, guestModel.UserProfileImageUrl) && Objects.equals(Owner, guestModel.Owner);
    }

    /**
     * Builds first name, then a space, then last name. FirstName "Ana" with LastName null gives
     * "Ana " with a trailing space, and FirstName null with LastName "Lee" gives " Lee" with a
     * leading space. When both are null the result is just " ", length 1, so PhoneNumber is
     * returned instead, and that may itself be null. An empty FirstName with a null LastName takes
     * the same phone-number path.
     */
    public String getShowableName() {
        String finalName = (FirstName != null ? "" + FirstName : "") + " ";
        if (LastName != null) {
            finalName += LastName;
        }
        if (finalName.length() <= 1) {
            return PhoneNumber;
        } else {
            return finalName;
        }
    }

    /**
     * Eleven positional String arguments in field order; a swapped pair compiles without warning.
     */
    public GuestModel(String id, String userId, String roomId, String bookingId, String firstName, String lastName, String phoneNumber,
                      String status, String userProfileImageUrl, String owner, String guestRegistrationCard) {
        Id = id;
        UserId = userId;
        RoomId = roomId;
        BookingId = bookingId;
        FirstName = firstName;
        LastName = lastName;
        PhoneNumber = phoneNumber;
        Status = status;
        UserProfileImageUrl = userProfileImageUrl;
        Owner = owner;
        GuestRegistrationCard = guestRegistrationCard;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGuestRegistrationCard() {
        return GuestRegistrationCard;
    }

    public String getId() {
        return Id;
    }

    public String getLastName() {
        return LastName;
    }

    public String getOwner() {
        return Owner;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getRoomId() {
        return RoomId;
    }

    public String getStatus() {
        return Status;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserProfileImageUrl() {
        return UserProfileImageUrl;
    }

    /**
     * Hashes the same ten fields that equals compares, keeping equal guests in the same hash
     * bucket; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(Id, UserId, RoomId, BookingId, FirstName, LastName, PhoneNumber, Status, UserProfileImageUrl, Owner);
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGuestRegistrationCard(String guestRegistrationCard) {
        GuestRegistrationCard = guestRegistrationCard;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        UserProfileImageUrl = userProfileImageUrl;
    }
}
