/*
 * Maps a hotel rating record between JSON and Java with Gson: each field's @SerializedName gives
 * its JSON key, so renaming a Java field leaves the wire format unchanged. It holds the score,
 * guest names, comment and staff response, booking ids, chat id and two timestamps. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package ag.app.android.Model.Hotel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateHotelResponse implements Serializable {

    /**
     * Rating is an int, so a fractional JSON number cannot be held exactly in this field.
     */
    @SerializedName("Rating")
    private int Rating;
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    @SerializedName("Comment")
    private String Comment;
    @SerializedName("Response")
    private String Response;
    @SerializedName("PMSBookingNumber")
    private String PMSBookingNumber;
    @SerializedName("BookingId")
    private String BookingId;
    @SerializedName("EmployeeId")
    private String EmployeeId;
    @SerializedName("GuestId")
    private String GuestId;
    @SerializedName("RateChatId")
    private String RateChatId;
    @SerializedName("TimeStamp")
    private String TimeStamp;
    /**
     * The JSON key spells ResponseTimestamp with a lower-case s, unlike the ResponseTimeStamp
     * field in GuestRate; a payload using the other spelling leaves this field null.
     */
    @SerializedName("ResponseTimestamp")
    private String ResponseTimestamp;

    /**
     * Gson can build instances through this constructor, so fields missing from the JSON stay null
     * and Rating stays 0.
     */
    public RateHotelResponse() {
    }

    /**
     * Takes the arguments in field declaration order; eleven of them are strings, so a swapped
     * pair still compiles.
     */
    public RateHotelResponse(int rating,
                             String firstName,
                             String lastName,
                             String comment,
                             String response,
                             String PMSBookingNumber,
                             String bookingId,
                             String employeeId, String guestId,
                             String rateChatId,
                             String timeStamp,
                             String responseTimestamp) {
        Rating = rating;
        FirstName = firstName;
        LastName = lastName;
        Comment = comment;
        Response = response;
        // Parameter and field share a name, so this. is needed to store the argument instead of
        // reassigning the parameter.
        this.PMSBookingNumber = PMSBookingNumber;
        BookingId = bookingId;
        EmployeeId = employeeId;
        GuestId = guestId;
        RateChatId = rateChatId;
        TimeStamp = timeStamp;
        ResponseTimestamp = responseTimestamp;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getComment() {
        return Comment;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getRateChatId() {
        return RateChatId;
    }

    public int getRating() {
        return Rating;
    }

    public String getResponse() {
        return Response;
    }

    public String getResponseTimestamp() {
        return ResponseTimestamp;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setRateChatId(String rateChatId) {
        RateChatId = rateChatId;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public void setResponseTimestamp(String responseTimestamp) {
        ResponseTimestamp = responseTimestamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }
}
