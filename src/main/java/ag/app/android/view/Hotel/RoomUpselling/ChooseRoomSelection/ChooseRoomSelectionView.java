package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * A room list as the room selection presenters see it: called once the rooms are in.
 */
public interface ChooseRoomSelectionView extends View, Error {
    void setupList();
}
