/*
 * Click handler for the booking-completed dialog's button: it closes the activity hosting the
 * booking fragment behind the listener, then dismisses the dialog.
 */
package ag.app.android.Control.Dialog.Hotelbeds;

import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.adyen.checkout.card.BookingCompletedDialogListener;

public final class BookingCompletedDialogOnClickListener implements View.OnClickListener {

    public final BookingCompletedDialog.IBookingCompletedDialogListener listener;
    public final Dialog dialog;

    public BookingCompletedDialogOnClickListener(
            BookingCompletedDialog.IBookingCompletedDialogListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener wraps the booking fragment; closing its activity returns to launch
        Fragment fragment = (BookAStayRoomFragment) ((BookingCompletedDialogListener) listener).fragment;
        fragment.getActivity().finish();
        // The dialog is dismissed only after finish() has been called on the activity.
        dialog.dismiss();
    }

}
