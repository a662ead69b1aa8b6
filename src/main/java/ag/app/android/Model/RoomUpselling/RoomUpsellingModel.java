/*
 * Bundles a room type description, a RoomUpsellingRoomModel of room options, one
 * AvailableRoomModel held as AssignAvailableRoom, and an IndoorMapRules value. It adds no logic of
 * its own: each part is stored and returned as given. Being Serializable, it serializes only if
 * every non-null part is serializable too.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

public class RoomUpsellingModel implements Serializable {

    private String RoomTypeDescription;
    private RoomUpsellingRoomModel RoomOptions;
    private AvailableRoomModel AssignAvailableRoom;
    private IndoorMapRules QuadaRix;

    public RoomUpsellingModel() {
    }

    /**
     * Stores references without copying or checking them, so any argument may be null and the
     * matching getter then returns null.
     */
    public RoomUpsellingModel(String roomTypeDescription, RoomUpsellingRoomModel roomOptions, AvailableRoomModel assignAvailableRoom, IndoorMapRules quadaRix) {
        RoomTypeDescription = roomTypeDescription;
        RoomOptions = roomOptions;
        AssignAvailableRoom = assignAvailableRoom;
        QuadaRix = quadaRix;
    }

    public AvailableRoomModel getAssignAvailableRoom() {
        return AssignAvailableRoom;
    }

    public IndoorMapRules getQuadaRix() {
        return QuadaRix;
    }

    public RoomUpsellingRoomModel getRoomOptions() {
        return RoomOptions;
    }

    public String getRoomTypeDescription() {
        return RoomTypeDescription;
    }

    public void setAssignAvailableRoom(AvailableRoomModel assignAvailableRoom) {
        AssignAvailableRoom = assignAvailableRoom;
    }

    public void setQuadaRix(IndoorMapRules quadaRix) {
        QuadaRix = quadaRix;
    }

    public void setRoomOptions(RoomUpsellingRoomModel roomOptions) {
        RoomOptions = roomOptions;
    }

    public void setRoomTypeDescription(String roomTypeDescription) {
        RoomTypeDescription = roomTypeDescription;
    }
}
