package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;

/**
 * Runnable chosen by $r8$classId. Case 0 re-enables the search bar after the one-second lock. Any
 * other value hides a visible disclaimer card (8 is View.GONE) and clears the marker highlight.
 */
public final class BookAStayFragment$$ExternalSyntheticLambda8 implements Runnable {
    public final int $r8$classId;
    public final BaseFragment f$0;

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((BookAStayFragment) this.f$0).binding.topSearchBar.searchBarText.setEnabled(true);
                return;
            default:
                ChooseRoomMapFragment chooseRoomMapFragment = (ChooseRoomMapFragment) this.f$0;
                if (chooseRoomMapFragment.binding.disclaimerCard.getVisibility() != 8) {
                    chooseRoomMapFragment.binding.disclaimerCard.setVisibility(8);
                    chooseRoomMapFragment.chooseRoomMapHelper.removeMarkerHighlight();
                    return;
                }
                return;
        }
    }

    public BookAStayFragment$$ExternalSyntheticLambda8(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }
}
