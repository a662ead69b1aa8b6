package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition;

import androidx.fragment.app.Fragment;

/**
 * The parent of the room map: it shows a screen of the room flow beside the map and sets how much
 * of it the map takes.
 */
public interface ChooseRoomTransitionView {
    Fragment getCurrentChildFragment();

    void setViewState(int viewState);
}
