package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * The receipts of a stay. Errors reach it through the Error interface.
 */
public interface ReceiptsListView extends View, ag.app.android.view.GenericInterfaces.Error, Loading {
    void showReceipts(List<Receipt> receipts);

    void noReceipts();

    void showDetailedReceiptInfo(Receipt receipt);
}
