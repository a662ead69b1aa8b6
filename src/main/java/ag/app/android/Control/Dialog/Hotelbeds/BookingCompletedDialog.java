package ag.app.android.Control.Dialog.Hotelbeds;

import ag.app.android.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The dialog that ends booking a stay: the stay is booked (or the reservation failed); its button
 * tells the listener, through BookingCompletedDialogOnClickListener, and closes the dialog.
 */
public final class BookingCompletedDialog {

    /** Told when the guest closes the dialog. */
    public interface IBookingCompletedDialogListener {
    }

    private BookingCompletedDialog() {
    }

    /** Shows the dialog with this title and text; the button closes the booking screens. */
    public static Dialog show(Context context, String title, String info, String button, IBookingCompletedDialogListener listener) {
        Dialog dialog = new Dialog(context);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.hotelbeds_booking_completed_dialog);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.info_text)).setText(info);
        ((TextView) dialog.findViewById(R.id.button_text)).setText(button);
        ((CardView) dialog.findViewById(R.id.ok_button)).setOnClickListener(new BookingCompletedDialogOnClickListener(listener, dialog));
        dialog.show();
        return dialog;
    }
}
