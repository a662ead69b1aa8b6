package com.google.android.datatransport.cct;

import ag.app.android.view.BookAStay.BookAStay.BookAStayFilterAdapter;
import ag.app.android.view.Components.AgTripleStepper;

/**
 * An occupancy stepper's minus listener: hands the stepper position to the filter adapter's
 * minus listener.
 */
public final class OccupancyMinusButtonListener implements AgTripleStepper.MinusButtonListener {
    public final BookAStayFilterAdapter.MinusButtonAdapterListener listener;

    public OccupancyMinusButtonListener(BookAStayFilterAdapter.MinusButtonAdapterListener listener) {
        this.listener = listener;
    }

    public void onMinusButtonClicked(int position) {
        listener.onMinusButtonInAdapterClicked(position);
    }
}
