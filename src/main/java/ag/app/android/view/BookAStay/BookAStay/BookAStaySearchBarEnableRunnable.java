package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;

import android.view.View;

/**
 * Runnable chosen by classId. Case 0 re-enables the search bar after the one-second lock. Any
 * other value hides a visible disclaimer card and clears the marker highlight.
 */
public final class BookAStaySearchBarEnableRunnable implements Runnable {
    public final int classId;
    public final BaseFragment target;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((BookAStayFragment) this.target).binding.topSearchBar.searchBarText.setEnabled(true);
                return;
            default:
                ChooseRoomMapFragment chooseRoomMapFragment = (ChooseRoomMapFragment) this.target;
                if (chooseRoomMapFragment.binding.disclaimerCard.getVisibility() != View.GONE) {
                    chooseRoomMapFragment.binding.disclaimerCard.setVisibility(View.GONE);
                    chooseRoomMapFragment.chooseRoomMapHelper.removeMarkerHighlight();
                    return;
                }
                return;
        }
    }

    public BookAStaySearchBarEnableRunnable(BaseFragment target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
