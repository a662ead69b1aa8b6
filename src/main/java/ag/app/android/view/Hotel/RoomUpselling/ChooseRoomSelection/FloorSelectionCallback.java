package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

/**
 * A room list that filters its rooms by the floor picked in the floor list.
 */
public interface FloorSelectionCallback extends FloorAdapter.IFloorAdapter {
}
