/*
 * Holds one guest's rating of a hotel: who rated, the score and comment, a staff response with its
 * timestamp, and a chat id. Equality and hashing rest only on HotelId, GuestId, FirstName and
 * LastName, so the object stands for one guest's rating at one hotel rather than for a particular
 * review text. Two instances with the same four keys but different Rating or Comment are equal,
 * and a HashSet keeps only the first of them.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;
import java.util.Objects;

public class GuestRate   implements Serializable {
    private String HotelId;
    private String GuestId;
    private String EmployeeId;
    private String FirstName;
    private String LastName;
    /**
     * A double here, while RateHotelResponse keeps its rating as an int; casting this value to int
     * truncates, e.g. 4.5 becomes 4.
     */
    private double Rating;
    private String Comment;
    private String Response;
    /**
     * Both timestamps are plain strings with no parsing, so their format is whatever the caller
     * supplies.
     */
    private String TimeStamp;
    private String ResponseTimeStamp;
    private String RateChatId;

    public GuestRate() {
    }
    /**
     * Objects.equals compares nulls safely: two ratings with null FirstName and the other three
     * keys equal are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuestRate guestRate = (GuestRate) o;
        return Objects.equals(HotelId, guestRate.HotelId) &&
                Objects.equals(GuestId, guestRate.GuestId) &&
                Objects.equals(FirstName, guestRate.FirstName) &&
                Objects.equals(LastName, guestRate.LastName);
    }

    public GuestRate(String hotelId,
                     String guestId,
                     String employeeId,
                     String firstName,
                     String lastName,
                     double rating,
                     String comment,
                     String response,
                     String timeStamp,
                     String responseTimeStamp,
                     String rateChatId) {
        HotelId = hotelId;
        GuestId = guestId;
        EmployeeId = employeeId;
        FirstName = firstName;
        LastName = lastName;
        Rating = rating;
        Comment = comment;
        Response = response;
        TimeStamp = timeStamp;
        ResponseTimeStamp = responseTimeStamp;
        RateChatId = rateChatId;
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

    public String getHotelId() {
        return HotelId;
    }

    public String getLastName() {
        return LastName;
    }

    public String getRateChatId() {
        return RateChatId;
    }

    public double getRating() {
        return Rating;
    }

    public String getResponse() {
        return Response;
    }

    public String getResponseTimeStamp() {
        return ResponseTimeStamp;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects land in the same bucket.
     * Changing any of them with a setter while the object is in a hash-based collection leaves it
     * stored under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(HotelId, GuestId, FirstName, LastName);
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

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setRateChatId(String rateChatId) {
        RateChatId = rateChatId;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        ResponseTimeStamp = responseTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }


}
