package ag.app.android.Model.Payment;

import java.io.Serializable;
import java.util.List;

/**
 * A list of receipts as one object, so the local store can keep it under one key.
 */
public class ReceiptsWrapper implements Serializable {
    private List<Receipt> Receipts;

    public ReceiptsWrapper(List<Receipt> receipts) {
        Receipts = receipts;
    }

    public List<Receipt> getReceipts() {
        return Receipts;
    }
}
