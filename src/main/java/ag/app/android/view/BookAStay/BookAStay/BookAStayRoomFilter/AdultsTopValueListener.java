package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.view.Components.AgSingleStepper;

/**
 * Keeps a reference to the owning sheet; declares no methods of its own.
 */
public final class AdultsTopValueListener implements AgSingleStepper.TopValueListener {
    public final RoomFilterSheetFragment fragment;

    public AdultsTopValueListener(RoomFilterSheetFragment fragment) {
        this.fragment = fragment;
    }
}
