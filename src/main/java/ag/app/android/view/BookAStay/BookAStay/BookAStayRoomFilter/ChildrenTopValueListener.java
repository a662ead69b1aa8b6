package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.view.Components.AgDoubleStepper;

/**
 * Refreshes the sheet's filter and plus signs when the guest counts change.
 */
public final class ChildrenTopValueListener implements AgDoubleStepper.TopValueListener {
    public final RoomFilterSheetFragment fragment;

    public ChildrenTopValueListener(RoomFilterSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTotalValueChanged() {
        fragment.setValues();
    }
}
