/*
 * Carries everything needed to place a hotel booking: location, hotel code, check-in and check-out
 * strings, guarantee type, chosen rooms, currency, rate key, guest identity and session id. The
 * two constructors fill different subsets, and the setters fill the rest. No value is checked or
 * derived here, so dates and codes reach whatever consumes the object exactly as the caller set
 * them.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class CreateBookingHotelModel implements Serializable {

    /**
     * The fields carry no serialized-name annotations, so a reflection-based serializer sees the
     * capitalized field names themselves, for example "HotelCode".
     */
    private Double Longitude;
    private Double Latitude;
    private String HotelCode;
    private String CheckIn;
    private String CheckOut;
    private String GuaranteeType;
    private List<RoomAvailability> RoomAvailabilityList;
    private String Currency;
    private String RateKey;
    private String UserId;
    private String FirstName;
    private String LastName;
    private String Email;
    private String PhoneNumber;
    private String ProfileImageUrl;
    private String SessionId;

    public CreateBookingHotelModel() {
    }

    /**
     * The short constructor sets only location, hotel, dates, rooms, guarantee type and rate key.
     * Currency, UserId, FirstName, LastName, Email, PhoneNumber, ProfileImageUrl and SessionId
     * stay null until their setters run. Here the room list comes before guaranteeType, while the
     * long constructor takes guaranteeType first.
     */
    public CreateBookingHotelModel(Double latitude, Double longitude, String hotelCode, String checkIn, String checkOut, List<RoomAvailability> roomAvailabilityList, String guaranteeType, String rateKey) {
        this.Longitude = longitude;
        this.Latitude = latitude;
        this.HotelCode = hotelCode;
        this.CheckIn = checkIn;
        this.CheckOut = checkOut;
        this.RoomAvailabilityList = roomAvailabilityList;
        this.GuaranteeType = guaranteeType;
        this.RateKey = rateKey;
    }

    /**
     * The long constructor sets every field. Its many adjacent String parameters, such as
     * firstName, lastName, email and phoneNumber, compile in any order, so they must be passed
     * exactly as declared.
     */
    public CreateBookingHotelModel(Double latitude, Double longitude, String hotelCode, String checkIn, String checkOut, String guaranteeType, List<RoomAvailability> roomAvailabilityList, String currency, String rateKey, String userId, String firstName, String lastName, String email, String phoneNumber, String profileImageUrl, String sessionId) {
        Longitude = longitude;
        Latitude = latitude;
        HotelCode = hotelCode;
        CheckIn = checkIn;
        CheckOut = checkOut;
        GuaranteeType = guaranteeType;
        RoomAvailabilityList = roomAvailabilityList;
        Currency = currency;
        RateKey = rateKey;
        UserId = userId;
        FirstName = firstName;
        LastName = lastName;
        Email = email;
        PhoneNumber = phoneNumber;
        ProfileImageUrl = profileImageUrl;
        SessionId = sessionId;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    /**
     * This accessor pair is spelled with a lower-case "t", so bean-style tools see a property
     * named "guaranteetype", not "guaranteeType".
     */
    public String getGuaranteetype() {
        return GuaranteeType;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public String getLastName() {
        return LastName;
    }

    /**
     * Latitude and Longitude are boxed Doubles. Assigning a null one to a primitive double throws
     * NullPointerException.
     */
    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public String getRateKey() {
        return RateKey;
    }

    public List<RoomAvailability> getRoomAvailabilityList() {
        return RoomAvailabilityList;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGuaranteetype(String guaranteetype) {
        this.GuaranteeType = guaranteetype;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        ProfileImageUrl = profileImageUrl;
    }

    public void setRateKey(String rateKey) {
        RateKey = rateKey;
    }

    public void setRoomAvailabilityList(List<RoomAvailability> roomAvailabilityList) {
        RoomAvailabilityList = roomAvailabilityList;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
