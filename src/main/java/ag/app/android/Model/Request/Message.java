/*
 * Describes one chat message in a guest request thread: the guest, user and employee ids, the
 * sender's name and profile image, the booking it belongs to, its text, its time and its Type. The
 * two constants spell out the Type values named in that field's comment. RequestMessage holds
 * lists of these objects.
 */
package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable {

    /**
     * Type is a plain String, so compare it with REQUEST.equals(type), which also copes with a
     * null Type, rather than with ==.
     */
    public final static String REQUEST = "Request";
    public final static String REQUESTREPLY = "RequestReply";

    private String BookingId;

    private String EmployeeId;

    private String GuestId;

    private String Id;

    /**
     * The field shares the class name; in expressions inside this class, Message refers to this
     * String field.
     */
    private String Message;

    /**
     * Kept apart from Id and Time; the class does not derive it from either, so whoever builds the
     * message must set it.
     */
    private String MessageTimeId;

    private String ProfileImageUrl;

    private String SenderFirstName;

    private String SenderLastName;

    private Date Time;

    private String Type; // "Request", "RequestReply"

    private String UserId;

    public Message() {
    }

    /**
     * Twelve positional arguments, ten of them strings, in an order (id, time, guestId, bookingId,
     * userId, employeeId, names, message, type, profileImageUrl, messageTimeId) that differs from
     * the field order, so swapped strings still compile.
     */
    public Message(String id, Date time, String guestId, String bookingId, String userId, String employeeId,
                   String senderFirstName, String senderLastName, String message, String type, String profileImageUrl, String messageTimeId) {
        Id = id;
        Time = time;
        GuestId = guestId;
        BookingId = bookingId;
        UserId = userId;
        EmployeeId = employeeId;
        SenderFirstName = senderFirstName;
        SenderLastName = senderLastName;
        Message = message;
        Type = type;
        ProfileImageUrl = profileImageUrl;
        MessageTimeId = messageTimeId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public String getMessageTimeId() {
        return MessageTimeId;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public String getSenderFirstName() {
        return SenderFirstName;
    }

    public String getSenderLastName() {
        return SenderLastName;
    }

    public Date getTime() {
        return Time;
    }

    public String getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMessageTimeId(String messageTimeId) {
        MessageTimeId = messageTimeId;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        ProfileImageUrl = profileImageUrl;
    }

    public void setSenderFirstName(String senderFirstName) {
        SenderFirstName = senderFirstName;
    }

    public void setSenderLastName(String senderLastName) {
        SenderLastName = senderLastName;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
