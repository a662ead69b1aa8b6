/*
 * Holds the MD and PaRes values of a 3-D Secure step together with the transaction id they belong
 * to.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class ThreeDSecureResult implements Serializable {

    private String MD;
    private String PaRes;
    private String TransactionId;

    public ThreeDSecureResult() {
    }

    /**
     * Takes the transaction id first, though the fields declare it last, then md and paRes. All
     * three are Strings, so a swapped argument compiles.
     */
    public ThreeDSecureResult(String transactionId, String md, String paRes) {
        this.MD = md;
        this.PaRes = paRes;
        this.TransactionId = transactionId;
    }

    public String getMD() {
        return MD;
    }

    public String getPaRes() {
        return PaRes;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public void setPaRes(String paRes) {
        this.PaRes = paRes;
    }

    public void setTransactionId(String transactionId) {
        this.TransactionId = transactionId;
    }
}
