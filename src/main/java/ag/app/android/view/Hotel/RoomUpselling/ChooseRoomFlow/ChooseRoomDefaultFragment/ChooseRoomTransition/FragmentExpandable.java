package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition;

/**
 * A screen of the room flow that grows to show its controls and shrinks to hide them.
 */
public interface FragmentExpandable {
    void expand();

    void collapse();
}
