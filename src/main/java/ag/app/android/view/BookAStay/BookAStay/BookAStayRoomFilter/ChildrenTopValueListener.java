package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.view.Components.AgDoubleStepper;

/**
 * Keeps a reference to the owning sheet; declares no methods of its own.
 */
public final class ChildrenTopValueListener implements AgDoubleStepper.TopValueListener {
    public final RoomFilterSheetFragment fragment;

    public ChildrenTopValueListener(RoomFilterSheetFragment fragment) {
        this.fragment = fragment;
    }
}
