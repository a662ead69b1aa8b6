/*
 * Contract the receipt presenter draws through. It offers two receipt layouts that take the same
 * three objects in a different parameter order, plus the generic view and loading behaviour.
 */
package ag.app.android.view.Payment.ReceiptFragment;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

public interface ReceiptView extends View, Loading {
    void setupBookingReceipt(ReservationModel model, Receipt receipt, Hotel hotel);

    void setupBookAStayReceipt(Receipt receipt, ReservationModel model, Hotel hotel);
}
