/*
 * Carries everything about one created key in a single flat object. That covers the key, user,
 * guest and reservation identifiers, hotel details, a terminal id, site credentials and base URL,
 * chain, site and lock provider codes, two room number lists, links to a keychain, device and
 * endpoint, start and end dates, the guest name and two integer counts. It is the payload of the
 * key websocket envelope class in this package and holds no logic. All dates and codes stay
 * strings, so no format is checked here.
 */
package ag.app.android.Model.Key.DormaKaba;

import java.util.List;

public class DormaKabaKeyCreatedMessage {

    private String KeyId;
    private String UserId;
    private String GuestId;
    private String PmsReservationNumber;
    private String HotelId;
    private String HotelName;
    private String PMSTerminalID;
    /**
     * The site username and password are kept as plain strings alongside the site base URL, and
     * their getters return them unchanged.
     */
    private String SiteUsername;
    private String SitePassword;
    private String SiteBaseUrl;
    private String ChainCode;
    private String SiteCode;
    private String SiteLockProviderId;
    /**
     * InternalRoomNumbers and RoomNumbers are two separate lists, and neither is derived from the
     * other. Both are stored by reference, so callers share the same list objects.
     */
    private List<String> InternalRoomNumbers;
    private List<String> RoomNumbers;
    /**
     * KeyChainId, DeviceId and EndpointId use the same field names as identifiers on the keychain
     * and endpoint-created classes in this package. Nothing here checks that they agree.
     */
    private String KeyChainId;
    private String DeviceId;
    private String EndpointId;
    private String StartDate;
    private String EndDate;
    private String GuestName;
    /**
     * Declared as KeySize and then KeyCount, but the constructor takes keyCount before keySize.
     */
    private int KeySize;
    private int KeyCount;

    public DormaKabaKeyCreatedMessage() {

    }

    /**
     * Twenty-three arguments are stored in order with no validation. The last two are keyCount and
     * then keySize: passing (..., 2, 16) gives getKeyCount() == 2 and getKeySize() == 16. Swapping
     * them still compiles but inverts both values.
     */
    public DormaKabaKeyCreatedMessage(String keyId, String userId, String guestId, String pmsReservationNumber, String hotelId, String hotelName, String PMSTerminalID, String siteUsername, String sitePassword, String siteBaseUrl, String chainCode, String siteCode, String siteLockProviderId, List<String> internalRoomNumbers, List<String> roomNumbers, String keyChainId, String deviceId, String endpointId, String startDate, String endDate, String guestName, int keyCount, int keySize) {
        KeyId = keyId;
        UserId = userId;
        GuestId = guestId;
        PmsReservationNumber = pmsReservationNumber;
        HotelId = hotelId;
        HotelName = hotelName;
        // The this. is required because the parameter PMSTerminalID shadows the field of the same
        // name. A bare PMSTerminalID = PMSTerminalID would assign the parameter to itself and
        // leave the field null.
        this.PMSTerminalID = PMSTerminalID;
        SiteUsername = siteUsername;
        SitePassword = sitePassword;
        SiteBaseUrl = siteBaseUrl;
        ChainCode = chainCode;
        SiteCode = siteCode;
        SiteLockProviderId = siteLockProviderId;
        InternalRoomNumbers = internalRoomNumbers;
        RoomNumbers = roomNumbers;
        KeyChainId = keyChainId;
        DeviceId = deviceId;
        EndpointId = endpointId;
        StartDate = startDate;
        EndDate = endDate;
        GuestName = guestName;
        KeyCount = keyCount;
        KeySize = keySize;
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

    public int getKeyCount() {
        return KeyCount;
    }

    public String getKeyId() {
        return KeyId;
    }

    public int getKeySize() {
        return KeySize;
    }

    public String getPMSTerminalID() {
        return PMSTerminalID;
    }

    public String getPmsReservationNumber() {
        return PmsReservationNumber;
    }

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

    public String getStartDate() {
        return StartDate;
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

    public void setKeyCount(int keyCount) {
        KeyCount = keyCount;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public void setKeySize(int keySize) {
        KeySize = keySize;
    }

    /**
     * The same shadowing applies as in the constructor, so without this. the field would never
     * change.
     */
    public void setPMSTerminalID(String PMSTerminalID) {
        this.PMSTerminalID = PMSTerminalID;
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

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
