/*
 * Reports a check-in result as a type string plus the assigned room.
 */
package ag.app.android.Model.Hotel.Booking;

import ag.app.android.Model.Hotel.HotelRoomModel;

import java.io.Serializable;

public class GuestCheckInResponse  implements Serializable {
    public enum CheckInTypes{
        CheckIn,
        PreCheckIn
    }
    /**
     * Kept as a String rather than CheckInTypes, so any text is stored; CheckInTypes.valueOf
     * throws for any value other than CheckIn or PreCheckIn.
     */
    private String CheckInType;
    private HotelRoomModel AssignedRoom;

    public GuestCheckInResponse() {
    }

    public GuestCheckInResponse(String checkInType, HotelRoomModel room) {
        CheckInType = checkInType;
        AssignedRoom = room;
    }

    public String getCheckInType() {
        return CheckInType;
    }

    /**
     * The accessors use the name Room while the field is AssignedRoom.
     */
    public HotelRoomModel getRoom() {
        return AssignedRoom;
    }

    public void setCheckInType(String checkInType) {
        CheckInType = checkInType;
    }

    public void setRoom(HotelRoomModel assignedRoom) {
        AssignedRoom = assignedRoom;
    }
}
