/*
 * Summarises one guest request thread for display: ids for the request, booking, hotel and sender,
 * the hotel name, subject and status, the sender's name, and a snapshot of the latest message with
 * its text, profile image, time and seen flag. CreatedRequestTime and LastRequestTime are separate
 * Dates, so a thread's start and its latest activity can be shown or sorted independently.
 * WaitingReply and LastRequestIsSeen are plain flags that start false with the no-argument
 * constructor. Nothing here keeps them in step with the stored message text or time.
 */
package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.Date;

public class Request implements Serializable {


    private String BookingId;

    private Date CreatedRequestTime;

    private String FirstName;

    private String HotelId;

    private String HotelName;

    private String Id;

    private String LastName;

    private boolean LastRequestIsSeen;

    private String LastRequestMessage;

    private String LastRequestProfileImage;

    private Date LastRequestTime;

    private String SenderId;

    /**
     * A free string; RequestMessage declares "Active" and "Solved" constants, but this class
     * compares Status against nothing.
     */
    private String Status;

    private String Subject;

    private boolean WaitingReply;

    public Request() {
    }

    /**
     * Fifteen positional arguments: id, bookingId, hotelId, hotelName, subject,
     * lastRequestMessage, lastRequestTime, createdRequestTime, status, lastRequestProfileImage,
     * waitingReply, firstName, lastName, lastRequestIsSeen, senderId. The two Dates sit side by
     * side with lastRequestTime first, and the two booleans are far apart, so swapping either pair
     * still compiles.
     */
    public Request(String id, String bookingId, String hotelId, String hotelName, String subject, String lastRequestMessage, Date lastRequestTime, Date createdRequestTime, String status, String lastRequestProfileImage, boolean waitingReply, String firstName, String lastName, boolean lastRequestIsSeen, String senderId) {
        Id = id;
        BookingId = bookingId;
        HotelId = hotelId;
        HotelName = hotelName;
        Subject = subject;
        LastRequestMessage = lastRequestMessage;
        LastRequestTime = lastRequestTime;
        CreatedRequestTime = createdRequestTime;
        Status = status;
        LastRequestProfileImage = lastRequestProfileImage;
        WaitingReply = waitingReply;
        FirstName = firstName;
        LastName = lastName;
        LastRequestIsSeen = lastRequestIsSeen;
        SenderId = senderId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public Date getCreatedRequestTime() {
        return CreatedRequestTime;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getId() {
        return Id;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLastRequestMessage() {
        return LastRequestMessage;
    }

    public String getLastRequestProfileImage() {
        return LastRequestProfileImage;
    }

    public Date getLastRequestTime() {
        return LastRequestTime;
    }

    public String getSenderId() {
        return SenderId;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubject() {
        return Subject;
    }

    public boolean isLastRequestIsSeen() {
        return LastRequestIsSeen;
    }

    public boolean isWaitingReply() {
        return WaitingReply;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCreatedRequestTime(Date createdRequestTime) {
        CreatedRequestTime = createdRequestTime;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLastRequestIsSeen(boolean lastRequestIsSeen) {
        LastRequestIsSeen = lastRequestIsSeen;
    }

    public void setLastRequestMessage(String lastRequestMessage) {
        LastRequestMessage = lastRequestMessage;
    }

    public void setLastRequestProfileImage(String lastRequestProfileImage) {
        LastRequestProfileImage = lastRequestProfileImage;
    }

    public void setLastRequestTime(Date lastRequestTime) {
        LastRequestTime = lastRequestTime;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setWaitingReply(boolean waitingReply) {
        WaitingReply = waitingReply;
    }
}
