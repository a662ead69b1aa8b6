/*
 * Collects what a locker reservation request carries. That covers guest name and contact details,
 * profile image URL, the chosen locker ids, a duration as hours and minutes, user and hotel ids, a
 * guarantee type and billing fields. Values are stored as given by the constructor or setters. The
 * class neither checks that any locker was chosen nor combines hours and minutes.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;
import java.util.List;

public class LockerRequestModel implements Serializable {

    private String GuaranteeType;
    private String UserProfileImageUrl;
    private String Email;
    private String PhoneNumber;
    private String LastName;
    private String FirstName;
    private String Description;
    /**
     * A list of locker id strings kept by reference; it is null until set, and an empty list is
     * stored like any other.
     */
    private List<String> HotelLockers;
    /**
     * ReservationMinutes and ReservationHours are separate ints with no range check or
     * normalisation; for example, 90 minutes stays 90 and is not turned into 1 hour 30.
     */
    private int ReservationMinutes;
    private int ReservationHours;
    private String UserId;
    private String HotelId;
    /**
     * BillId and CreateBill are independent: setting one never clears the other. CreateBill stays
     * false unless the constructor or setCreateBill makes it true.
     */
    private String BillId;
    private boolean CreateBill = false;

    public LockerRequestModel() {
    }

    /**
     * createBill comes before billId in the parameter list but is assigned after it. The
     * assignment order has no effect because each field is written once.
     */
    public LockerRequestModel(String guaranteeType, String userProfileImageUrl, String email, String phoneNumber, String lastName, String firstName, String description, List<String> hotelLockers, int reservationMinutes, int reservationHours, String userId, String hotelId, boolean createBill, String billId) {
        GuaranteeType = guaranteeType;
        UserProfileImageUrl = userProfileImageUrl;
        Email = email;
        PhoneNumber = phoneNumber;
        LastName = lastName;
        FirstName = firstName;
        Description = description;
        HotelLockers = hotelLockers;
        ReservationMinutes = reservationMinutes;
        ReservationHours = reservationHours;
        UserId = userId;
        HotelId = hotelId;
        BillId = billId;
        CreateBill = createBill;
    }

    public String getBillId() {
        return BillId;
    }

    public String getDescription() {
        return Description;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGuaranteeType() {
        return GuaranteeType;
    }

    public String getHotelId() {
        return HotelId;
    }

    public List<String> getHotelLockers() {
        return HotelLockers;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public int getReservationHours() {
        return ReservationHours;
    }

    public int getReservationMinutes() {
        return ReservationMinutes;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserProfileImageUrl() {
        return UserProfileImageUrl;
    }

    /**
     * Uses the is prefix, unlike Site and LockerReservationDetails, which expose their flags with
     * get.
     */
    public boolean isCreateBill() {
        return CreateBill;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public void setCreateBill(boolean createBill) {
        CreateBill = createBill;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGuaranteeType(String guaranteeType) {
        GuaranteeType = guaranteeType;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelLockers(List<String> hotelLockers) {
        HotelLockers = hotelLockers;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setReservationHours(int reservationHours) {
        ReservationHours = reservationHours;
    }

    public void setReservationMinutes(int reservationMinutes) {
        ReservationMinutes = reservationMinutes;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        UserProfileImageUrl = userProfileImageUrl;
    }
}
