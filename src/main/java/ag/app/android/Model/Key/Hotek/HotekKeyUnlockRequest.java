/*
 * Serializable request holding a hotel id, user id, guest id, door type and door id, all plain
 * strings, set through the constructor or the setters with no checks on any value.
 */
package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

public class HotekKeyUnlockRequest implements Serializable {
    private String HotelId;
    private String UserId;
    private String GuestId;
    private String DoorType;
    private String DoorId;


    /**
     * Argument order is hotel, guest, user, door type, door id, which differs from the field order
     * where user comes before guest; passing user and guest the other way round stores each in the
     * wrong field without any error.
     */
    public HotekKeyUnlockRequest(String hotelId, String guestId, String userId, String doorType, String doorId) {
        HotelId = hotelId;
        UserId = userId;
        GuestId = guestId;
        DoorType = doorType;
        DoorId = doorId;
    }

    public HotekKeyUnlockRequest() {
    }

    public String getDoorId() {
        return DoorId;
    }

    public String getDoorType() {
        return DoorType;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setDoorId(String doorId) {
        DoorId = doorId;
    }

    public void setDoorType(String doorType) {
        DoorType = doorType;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
