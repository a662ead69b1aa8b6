/*
 * Holds the guest details sent or received when updating a stay: identity, bill, contact, address,
 * payment and guarantee choices, a special request and loyalty membership. It is a plain mutable
 * holder with a no-argument constructor and an all-fields constructor, plus one getter and one
 * setter per field, and no logic between them. Being Serializable, it can be stored in or passed
 * through Java serialization together with its Address, which must also be serializable for that
 * to succeed.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.User.Address;

import java.io.Serializable;

public class UserInfoUpdate implements Serializable {
    private String UserId;
    private String BillId;
    private String FirstName;
    private String LastName;
    private String Email;
    /**
     * This Address is the one from the User model package, not the Hotel package's Address with
     * localized formatting, so only what that class offers is available here.
     */
    private Address Address;
    private String PhoneNumber;
    private String GuaranteeType;
    private String SpecialRequest;
    private String ProfileImageUrl;
    private String PaymentType;
    /**
     * Boxed Boolean gives three states: null means the flag was never set, which is distinct from
     * false; unboxing it into a boolean without a null check would throw.
     */
    private Boolean PrimaryGuest;
    private String LoyaltyMemberId;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public UserInfoUpdate() {
    }

    /**
     * Thirteen positional arguments, eleven of them Strings, so swapping two Strings compiles
     * without complaint; the order here must match the field order above.
     */
    public UserInfoUpdate(String userId, String billId, String firstName, String lastName, String email, Address address, String phoneNumber, String guaranteeType, String specialRequest, String profileImageUrl, String paymentType, Boolean primaryGuest, String loyaltyMemberId) {
        UserId = userId;
        BillId = billId;
        FirstName = firstName;
        LastName = lastName;
        Email = email;
        Address = address;
        PhoneNumber = phoneNumber;
        GuaranteeType = guaranteeType;
        SpecialRequest = specialRequest;
        ProfileImageUrl = profileImageUrl;
        PaymentType = paymentType;
        PrimaryGuest = primaryGuest;
        LoyaltyMemberId = loyaltyMemberId;
    }

    public Address getAddress() {
        return Address;
    }

    public String getBillId() {
        return BillId;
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

    public String getLastName() {
        return LastName;
    }

    public String getLoyaltyMemberId() {
        return LoyaltyMemberId;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public Boolean getPrimaryGuest() {
        return PrimaryGuest;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public String getSpecialRequest() {
        return SpecialRequest;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Replaces the reference only; the Address object is shared with the caller, not copied.
     */
    public void setAddress(Address address) {
        Address = address;
    }

    public void setBillId(String billId) {
        BillId = billId;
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

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLoyaltyMemberId(String loyaltyMemberId) {
        LoyaltyMemberId = loyaltyMemberId;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPrimaryGuest(Boolean primaryGuest) {
        PrimaryGuest = primaryGuest;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        ProfileImageUrl = profileImageUrl;
    }

    public void setSpecialRequest(String specialRequest) {
        SpecialRequest = specialRequest;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
