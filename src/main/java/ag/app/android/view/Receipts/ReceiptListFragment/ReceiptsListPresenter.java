package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads receipts, either those of one booking or all of the current user's, and keeps the last
 * list it got.
 */
public final class ReceiptsListPresenter extends BasePresenter<ReceiptsListView> {
    public final String TAG = ReceiptsListPresenter.class.getSimpleName();

    @Inject public PaymentApi paymentApi;
    @Inject public PaymentDb paymentDb;
    @Inject public Preferences preferences;
    @Inject public Context context;

    public List<Receipt> receipts;

    @Inject
    public ReceiptsListPresenter() {
    }

    public void getReceiptsForBooking(String bookingId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        paymentApi.getReceiptsForBooking(bookingId).enqueue(new BookingReceiptsCallback(this, bookingId));
    }

    public void getAllReceipts() {
        paymentApi.getReceiptsByUserId(preferences.getCurrentUser().getUserId()).enqueue(new ReceiptsListCallback(this));
    }
}
