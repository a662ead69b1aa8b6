/*
 * Keeps payment data per booking number in the shared key-value store: payment methods, bills and
 * the receipt list. Getters return null on any failure.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.ReceiptsWrapper;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PaymentDb {
    @Inject
    public Database db;

    @Inject
    public PaymentDb() {}

    public final void storePaymentMethods(String bookingNumber, List<PaymentMethod> paymentMethods) {
        db.putData("PaymentMethods" + bookingNumber, paymentMethods);
    }


    public final void storeBill(String bookingnNmber, Bill bill) {
        db.putData("BILL" + bookingnNmber, bill);
    }

    public final Bill getBill(String bookingNumber) {
        try {
            return (Bill) db.getData("BILL" + bookingNumber, Bill.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final List<Receipt> getAllReceipts(String bookingNumber) {
        try {
            // The receipts key puts the booking number before its suffix; if the store returns no
            // wrapper, calling getReceipts throws and the catch turns that into null.
            return ((ReceiptsWrapper) db.getData(bookingNumber + "AllReceipts", ReceiptsWrapper.class)).getReceipts();
        } catch (Exception e) {
            return null;
        }
    }
}
