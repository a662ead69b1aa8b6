package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment$2;

import com.quadarix.mapssdk.QuadaRix;

/**
 * Runnable chosen by classId. Case 0 re-enables the map button after its 1.5 s lock. Any other
 * value removes the QuadaRix status listener held on this$0.
 */
public final class BookAStayMapButtonEnableRunnable implements Runnable {
    public final int classId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((BookAStayFragment) this.target).binding.mapCardViewLayout.setEnabled(true);
                return;
            default:
                QuadaRix.removeLocationSourceOnStatusChangedListener(((ChooseRoomMapFragment$2) this.target).this$0.locationSourceOnStatusChangedListener);
                return;
        }
    }

    public BookAStayMapButtonEnableRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
