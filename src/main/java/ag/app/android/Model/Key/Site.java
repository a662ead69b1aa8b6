/*
 * Describes a hotel's lock setup: a hotel id, an int lock id, a time zone string, a lock provider
 * name and a KeyInfoVideo. Provider names appear both as ten string constants and as the
 * seven-value Sites enum, and the two sets do not line up one to one.
 */
package ag.app.android.Model.Key;

import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideo;

public class Site {
    private String HotelId;
    private KeyInfoVideo KeyInfoVideo;
    private int LockUUID;
    private String TimeZone;
    private String LockProvider;

    public static final String SALTO = "Salto";
    public static final String NONE = "None";
    public static final String DORMA_KABA = "DormaKaba";
    public static final String HOTEK = "Hotek";
    public static final String ASSA_ABLOY = "AssaAbloy";
    public static final String GODO = "Godo";
    public static final String GUEST_KEY_CLOUD = "GuestKeyCloud";
    public static final String ONITY = "Onity";
    public static final String RUKO = "Ruko";
    public static final String VOSTIO = "Vostio";

    public Site() {

    }

    public Site(String hotelId, int lockUUID, String timeZone, String lockProvider, KeyInfoVideo keyInfoVideo) {
        HotelId = hotelId;
        LockUUID = lockUUID;
        TimeZone = timeZone;
        LockProvider = lockProvider;
        KeyInfoVideo = keyInfoVideo;
    }

    public String getHotelId() {
        return HotelId;
    }

    public KeyInfoVideo getKeyInfoVideo() {
        return KeyInfoVideo;
    }

    public String getLockProvider() {
        return LockProvider;
    }

    public int getLockUUID() {
        return LockUUID;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setKeyInfoVideo(KeyInfoVideo keyInfoVideo) {
        KeyInfoVideo = keyInfoVideo;
    }

    public void setLockProvider(String lockProvider) {
        LockProvider = lockProvider;
    }

    public void setLockUUID(int lockUUID) {
        LockUUID = lockUUID;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    /**
     * Six of the string constants equal an enum name exactly, so Sites.valueOf works for those.
     * Calling valueOf with the value of the GODO string constant throws IllegalArgumentException,
     * because that value's case differs from the enum name GODO. The last three string constants
     * have no enum value at all.
     */
    public enum Sites {
        None,
        Salto,
        DormaKaba,
        AssaAbloy,
        GuestKeyCloud,
        Hotek,
        GODO
    }
}
