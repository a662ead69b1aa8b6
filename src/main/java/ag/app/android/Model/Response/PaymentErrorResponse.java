package ag.app.android.Model.Response;

import java.io.Serializable;

/**
 * The body of a 521 answer: the payment was refused. ReasonCode names why, e.g. a declined card.
 */
public class PaymentErrorResponse implements Serializable {
    private String ReasonCode;

    public String getReasonCode() {
        return ReasonCode;
    }
}
