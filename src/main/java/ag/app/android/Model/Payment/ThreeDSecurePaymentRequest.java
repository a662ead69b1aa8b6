/*
 * Wraps a PayBillRequest together with the 3-D Secure token, transaction id, directory transaction
 * id, cardinal token, hotel id and action component data, so they travel as one payment request.
 * The two constructors order their String arguments differently, so callers must match each one's
 * order.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class ThreeDSecurePaymentRequest implements Serializable {

    private String ActionComponentData;
    private String CardinalToken;
    private String DirectoryTransactionId;
    private String HotelId;
    /**
     * Held by reference, and the getter returns that same object.
     */
    private PayBillRequest PaymentDetails;
    private String ThreeDSecureToken;
    private String TransactionId;

    public ThreeDSecurePaymentRequest() {
    }

    /**
     * Order is 3-D Secure token, transaction id, directory transaction id, cardinal token, hotel
     * id, then action data. The cardinal token comes fourth here but second among the strings in
     * the six-argument constructor, and all are Strings, so a swap compiles.
     */
    public ThreeDSecurePaymentRequest(PayBillRequest paymentDetails, String threeDSecureToken, String transactionId, String directoryTransactionId, String cardinalToken, String hotelId, String actionData) {
        this.PaymentDetails = paymentDetails;
        this.ThreeDSecureToken = threeDSecureToken;
        this.TransactionId = transactionId;
        this.CardinalToken = cardinalToken;
        this.DirectoryTransactionId = directoryTransactionId;
        this.HotelId = hotelId;
        this.ActionComponentData = actionData;
    }

    /**
     * Order is 3-D Secure token, cardinal token, transaction id, directory transaction id, then
     * hotel id. ActionComponentData stays null.
     */
    public ThreeDSecurePaymentRequest(PayBillRequest payBillRequest, String threeDSecureToken, String cardinalToken, String transactionId, String directoryTransactionId, String hotelId) {
        this.PaymentDetails = payBillRequest;
        this.ThreeDSecureToken = threeDSecureToken;
        this.CardinalToken = cardinalToken;
        this.TransactionId = transactionId;
        this.DirectoryTransactionId = directoryTransactionId;
        this.HotelId = hotelId;
    }

    public String getActionComponentData() {
        return ActionComponentData;
    }

    public String getCardinalToken() {
        return CardinalToken;
    }

    public String getDirectoryTransactionId() {
        return DirectoryTransactionId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public PayBillRequest getPaymentDetails() {
        return PaymentDetails;
    }

    public String getThreeDSecureToken() {
        return ThreeDSecureToken;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setActionComponentData(String actionComponentData) {
        ActionComponentData = actionComponentData;
    }

    public void setCardinalToken(String cardinalToken) {
        CardinalToken = cardinalToken;
    }

    public void setDirectoryTransactionId(String directoryTransactionId) {
        DirectoryTransactionId = directoryTransactionId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setPaymentDetails(PayBillRequest paymentDetails) {
        this.PaymentDetails = paymentDetails;
    }

    public void setThreeDSecureToken(String threeDSecureToken) {
        ThreeDSecureToken = threeDSecureToken;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
