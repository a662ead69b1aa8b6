/*
 * Carries the details of a created endpoint as strings or string lists: guest, hotel, site and
 * reservation identifiers, two room number lists, an end date and site login fields. Every field
 * is public and has a getter and setter, except VerificationCode, which is reached only through
 * the field itself. The 21-argument constructor fills every field but VerificationCode. Unlike the
 * key-created message in this package, the class does not implement Serializable.
 */
package ag.app.android.Model.Key.onity;

import java.util.List;

public class OnityEndpointCreatedMessage {
    /**
     * PMSTerminalID keeps its all-capital spelling, and so do its accessors getPMSTerminalID and
     * setPMSTerminalID, while the constructor parameter is pmsTerminalId.
     */
    public String ChainCode;
    public String DeviceId;
    /**
     * Kept as a raw string; nothing here parses it or checks its format.
     */
    public String EndDate;
    public String EndpointId;
    public String GuestId;
    public String GuestName;
    public String HotelId;
    public String HotelName;
    /**
     * Both room lists are held by reference. The constructor and setters store the caller's list
     * and the getters return that same list, so a change made on either side shows up on the
     * other.
     */
    public List<String> InternalRoomNumbers;
    public String KeyChainId;
    public String KeyId;
    public String MobileKeyEncoder;
    public String PMSTerminalID;
    public String PmsReservationNumber;
    public List<String> RoomNumbers;
    public String SiteBaseUrl;
    public String SiteCode;
    public String SiteLockProviderId;
    public String SitePassword;
    public String SiteUsername;
    public String UserId;
    /**
     * Has no constructor parameter, getter or setter, so it stays null after either constructor
     * and can only be read or written as a public field.
     */
    public String VerificationCode;

    /**
     * Leaves every field null, including both lists, so getRoomNumbers and getInternalRoomNumbers
     * return null until set.
     */
    public OnityEndpointCreatedMessage() {
    }

    /**
     * The 21 parameters follow their own order: endDate, endpointId, deviceId, keyChainId, the two
     * lists, then site, guest, login, terminal, hotel and reservation values, guestId, userId,
     * keyId, siteBaseUrl. This is not the field order. Nineteen of them are Strings, so a swapped
     * pair compiles and only shows as wrong data.
     */
    public OnityEndpointCreatedMessage(String endDate, String endpointId, String deviceId, String keyChainId, List<String> roomNumbers, List<String> internalRoomNumbers, String siteLockProviderId, String siteCode, String chainCode, String guestName, String mobileKeyEncoder, String sitePassword, String siteUsername, String pmsTerminalId, String hotelName, String hotelId, String pmsReservationNumber, String guestId, String userId, String keyId, String siteBaseUrl) {
        EndDate = endDate;
        EndpointId = endpointId;
        DeviceId = deviceId;
        KeyChainId = keyChainId;
        RoomNumbers = roomNumbers;
        InternalRoomNumbers = internalRoomNumbers;
        SiteLockProviderId = siteLockProviderId;
        SiteCode = siteCode;
        ChainCode = chainCode;
        GuestName = guestName;
        MobileKeyEncoder = mobileKeyEncoder;
        SitePassword = sitePassword;
        SiteUsername = siteUsername;
        PMSTerminalID = pmsTerminalId;
        HotelName = hotelName;
        HotelId = hotelId;
        PmsReservationNumber = pmsReservationNumber;
        GuestId = guestId;
        UserId = userId;
        KeyId = keyId;
        SiteBaseUrl = siteBaseUrl;
    }

    public String getChainCode() {
        return ChainCode;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getGuestName() {
        return GuestName;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public List<String> getInternalRoomNumbers() {
        return InternalRoomNumbers;
    }

    public String getKeyChainId() {
        return KeyChainId;
    }

    public String getKeyId() {
        return KeyId;
    }

    public String getMobileKeyEncoder() {
        return MobileKeyEncoder;
    }

    public String getPMSTerminalID() {
        return PMSTerminalID;
    }

    public String getPmsReservationNumber() {
        return PmsReservationNumber;
    }

    /**
     * Returns the stored list itself, or null when none was set; there is no empty-list default.
     */
    public List<String> getRoomNumbers() {
        return RoomNumbers;
    }

    public String getSiteBaseUrl() {
        return SiteBaseUrl;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public String getSiteLockProviderId() {
        return SiteLockProviderId;
    }

    public String getSitePassword() {
        return SitePassword;
    }

    public String getSiteUsername() {
        return SiteUsername;
    }

    public String getUserId() {
        return UserId;
    }

    public void setChainCode(String chainCode) {
        ChainCode = chainCode;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setInternalRoomNumbers(List<String> internalRoomNumbers) {
        InternalRoomNumbers = internalRoomNumbers;
    }

    public void setKeyChainId(String keyChainId) {
        KeyChainId = keyChainId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public void setMobileKeyEncoder(String mobileKeyEncoder) {
        MobileKeyEncoder = mobileKeyEncoder;
    }

    public void setPMSTerminalID(String pmsTerminalId) {
        PMSTerminalID = pmsTerminalId;
    }

    public void setPmsReservationNumber(String pmsReservationNumber) {
        PmsReservationNumber = pmsReservationNumber;
    }

    public void setRoomNumbers(List<String> roomNumbers) {
        RoomNumbers = roomNumbers;
    }

    public void setSiteBaseUrl(String siteBaseUrl) {
        SiteBaseUrl = siteBaseUrl;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public void setSiteLockProviderId(String siteLockProviderId) {
        SiteLockProviderId = siteLockProviderId;
    }

    public void setSitePassword(String sitePassword) {
        SitePassword = sitePassword;
    }

    public void setSiteUsername(String siteUsername) {
        SiteUsername = siteUsername;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
