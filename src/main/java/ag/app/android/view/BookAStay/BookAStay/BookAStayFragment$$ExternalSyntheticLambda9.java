package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment$2;

import com.quadarix.mapssdk.QuadaRix;

/**
 * Runnable chosen by $r8$classId. Case 0 re-enables the map button after its 1.5 s lock. Any other
 * value removes the QuadaRix status listener held on this$0.
 */
public final class BookAStayFragment$$ExternalSyntheticLambda9 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((BookAStayFragment) this.f$0).binding.mapCardViewLayout.setEnabled(true);
                return;
            default:
                QuadaRix.removeLocationSourceOnStatusChangedListener(((ChooseRoomMapFragment$2) this.f$0).this$0.locationSourceOnStatusChangedListener);
                return;
        }
    }

    public BookAStayFragment$$ExternalSyntheticLambda9(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
