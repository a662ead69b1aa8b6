/*
 * Describes the state of one key for a hotel, user and guest as a status string plus a percentage.
 * The status is a plain string rather than an enum, and the constants declared here give the
 * status names it can be compared with. Nothing in the class checks that a status passed to the
 * constructor or setter matches one of those constants.
 */
package ag.app.android.Model.Key.Salto;

import java.io.Serializable;

public class SaltoKeyHealth implements Serializable {

    /**
     * Status names kept as public string constants; each constant's value equals its own name, so
     * a received status can be compared with equals against these.
     */
    public static final String MissingSaltoKeys = "MissingSaltoKeys";
    public static final String UnableToFindCheckedInGuest = "UnableToFindCheckedInGuest";
    public static final String SaltoKeysRevoked = "SaltoKeysRevoked";
    public static final String SaltoKeysCreated = "SaltoKeysCreated";
    public static final String IssuingSaltoKeys = "IssuingSaltoKeys";
    public static final String TimedOutEndpoint = "TimedOutEndpoint";
    public static final String NoKeys = "NoKeys";

    private String KeyId;

    private String HotelId;
    private String HotelName;
    private String UserId;
    private String GuestId;
    /**
     * Free-form status string compared against the constants above; holds null until set.
     */
    private String SaltoKeyHealthStatus;
    /**
     * Stored as an int with no range check, so negatives or values above 100 are kept as given;
     * reads 0 when never set.
     */
    private int SaltoKeyHealthStatusPercentage;

    public SaltoKeyHealth() {
    }

    public SaltoKeyHealth(String keyId, String hotelId, String hotelName, String userId, String guestId, String saltoKeyHealthStatus, int saltoKeyHealthStatusPercentage) {
        KeyId = keyId;
        HotelId = hotelId;
        HotelName = hotelName;
        UserId = userId;
        GuestId = guestId;
        SaltoKeyHealthStatus = saltoKeyHealthStatus;
        SaltoKeyHealthStatusPercentage = saltoKeyHealthStatusPercentage;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getKeyId() {
        return KeyId;
    }

    public String getSaltoKeyHealthStatus() {
        return SaltoKeyHealthStatus;
    }

    public int getSaltoKeyHealthStatusPercentage() {
        return SaltoKeyHealthStatusPercentage;
    }

    public String getUserId() {
        return UserId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public void setSaltoKeyHealthStatus(String saltoKeyHealthStatus) {
        SaltoKeyHealthStatus = saltoKeyHealthStatus;
    }

    public void setSaltoKeyHealthStatusPercentage(int saltoKeyHealthStatusPercentage) {
        SaltoKeyHealthStatusPercentage = saltoKeyHealthStatusPercentage;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
