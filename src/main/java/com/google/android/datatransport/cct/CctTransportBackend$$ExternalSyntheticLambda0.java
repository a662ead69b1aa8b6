package com.google.android.datatransport.cct;

import ag.app.android.view.BookAStay.BookAStay.BookAStayFilterAdapter;
import ag.app.android.view.Components.AgTripleStepper;

/**
 * An occupancy stepper's minus listener: hands the stepper position to the filter adapter's
 * minus listener (f$0).
 */
public final class CctTransportBackend$$ExternalSyntheticLambda0 implements AgTripleStepper.MinusButtonListener {
    public final BookAStayFilterAdapter.MinusButtonAdapterListener f$0;

    public CctTransportBackend$$ExternalSyntheticLambda0(BookAStayFilterAdapter.MinusButtonAdapterListener f$0) {
        this.f$0 = f$0;
    }

    public void onMinusButtonClicked(int position) {
        f$0.onMinusButtonInAdapterClicked(position);
    }
}
