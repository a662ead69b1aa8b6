package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.view.Components.AgSingleStepper;

/**
 * Refreshes the sheet's filter and plus signs when the guest counts change.
 */
public final class AdultsTopValueListener implements AgSingleStepper.TopValueListener {
    public final RoomFilterSheetFragment fragment;

    public AdultsTopValueListener(RoomFilterSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void valuesUpdated() {
        fragment.setValues();
    }
}
