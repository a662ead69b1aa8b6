/*
 * Pairs a floor label with its room options and a selection flag. getSize delegates to the room
 * options, so floorRoomOptions must be non-null before it is called; the one-argument constructor
 * leaves Floor null.
 */
package ag.app.android.Model.RoomUpselling;

public class FloorModel {
    /**
     * Public and also reachable through getSelected and setSelected, so both paths change the same
     * flag.
     */
    public boolean selected=false;
    private String Floor;
    private RoomUpsellingRoomModel floorRoomOptions;

    public FloorModel() {
    }

    public FloorModel(String floor, RoomUpsellingRoomModel floorRoomOptions) {
        Floor = floor;
        this.floorRoomOptions = floorRoomOptions;
    }
    public FloorModel(RoomUpsellingRoomModel floorRoomOptions) {
        this.floorRoomOptions = floorRoomOptions;
    }

    public String getFloor() {
        return Floor;
    }

    public RoomUpsellingRoomModel getFloorRoomOptions() {
        return floorRoomOptions;
    }

    public boolean getSelected(){
        return selected;
    }

    public int getSize(){
        return floorRoomOptions.getNumberOfAvailableRooms();
    }
    public void setFloor(String floor) {
        Floor = floor;
    }

    public void setFloorRoomOptions(RoomUpsellingRoomModel floorRoomOptions) {
        this.floorRoomOptions = floorRoomOptions;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
