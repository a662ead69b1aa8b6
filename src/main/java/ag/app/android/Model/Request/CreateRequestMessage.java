package ag.app.android.Model.Request;

import java.io.Serializable;

/**
 * The first message of a new request from a guest to the hotel. EmployeeId stays empty: a guest
 * sends it.
 */
public class CreateRequestMessage implements Serializable {
    private String GuestId;
    private String UserId;
    private String HotelId;
    private String BookingId;
    private String HotelName;
    private String SenderFirstName;
    private String SenderLastName;
    private String ProfileImageUrl;
    private String EmployeeId;
    private String RoomNumber;
    private String PMSBookingNumber;
    private String Subject;
    private String Message;

    public CreateRequestMessage(String guestId, String userId, String hotelId, String bookingId, String hotelName, String senderFirstName,
                                String senderLastName, String profileImageUrl, String employeeId, String roomNumber, String pmsBookingNumber,
                                String subject, String message) {
        GuestId = guestId;
        UserId = userId;
        HotelId = hotelId;
        BookingId = bookingId;
        HotelName = hotelName;
        SenderFirstName = senderFirstName;
        SenderLastName = senderLastName;
        ProfileImageUrl = profileImageUrl;
        EmployeeId = employeeId;
        RoomNumber = roomNumber;
        PMSBookingNumber = pmsBookingNumber;
        Subject = subject;
        Message = message;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getSenderFirstName() {
        return SenderFirstName;
    }

    public String getSenderLastName() {
        return SenderLastName;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public String getSubject() {
        return Subject;
    }

    public String getMessage() {
        return Message;
    }
}
