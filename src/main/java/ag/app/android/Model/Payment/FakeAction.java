/*
 * Serializable holder of three strings: a type, payment data and a payment method type. They are
 * set together by the three-argument constructor or one at a time by setters.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class FakeAction implements Serializable {

    /**
     * Unlike the other payment models, its field names start in lowercase, so with Gson's default
     * naming the JSON keys are type, paymentData and paymentMethodType.
     */
    private String type;
    private String paymentData;
    private String paymentMethodType;

    public FakeAction() {
    }

    public FakeAction(String type, String paymentData, String paymentMethodType) {
        this.type = type;
        this.paymentData = paymentData;
        this.paymentMethodType = paymentMethodType;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getType() {
        return type;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
