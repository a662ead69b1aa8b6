package com.adyen.checkout.card;

import ag.app.android.Control.Dialog.Hotelbeds.BookingCompletedDialog;

/**
 * The app's own class in a library's package: the booking-completed dialog's listener, holding the
 * room booking screen (fragment) whose activity the dialog's button closes.
 */
public final class BookingCompletedDialogListener implements BookingCompletedDialog.IBookingCompletedDialogListener {
    public final Object fragment;

    public BookingCompletedDialogListener(Object fragment) {
        this.fragment = fragment;
    }
}
