package com.adyen.checkout.card;

import ag.app.android.Control.Dialog.Hotelbeds.BookingCompletedDialog;

/**
 * The app's own class under a library name: the booking-completed dialog's listener, holding the
 * room booking screen (f$0) whose activity the dialog's button closes.
 */
public final class CardView$$ExternalSyntheticLambda0 implements BookingCompletedDialog.IBookingCompletedDialogListener {
    public final Object f$0;

    public CardView$$ExternalSyntheticLambda0(Object fragment) {
        this.f$0 = fragment;
    }
}
