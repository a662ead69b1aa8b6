/*
 * Carries what is needed to complete a card authorization: a hotel id, tokens, directory and
 * transaction ids, a PaRes string and the PayBillRequest payment details. Every field is public,
 * and the six strings also have getters and setters.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class CreditCardAuthorizationRequest implements Serializable {

    public String CardinalToken;
    public String DirectoryTransactionId;
    public String HotelId;
    public String PaRes;
    public String ThreeDSecureToken;
    public String TransactionId;
    /**
     * Has no accessor, so PaymentDetails is read and written only through the field itself.
     */
    public PayBillRequest PaymentDetails;



    /**
     * Leaves all seven fields null.
     */
    public CreditCardAuthorizationRequest() {
    }

    public CreditCardAuthorizationRequest(String paymentDetails, String cardId, String hotelId, String threeDSecureToken, String directoryTransactionId, String cardinalToken, String transactionId, String paRes) {
        HotelId = hotelId;
        ThreeDSecureToken = threeDSecureToken;
        DirectoryTransactionId = directoryTransactionId;
        CardinalToken = cardinalToken;
        TransactionId = transactionId;
        PaRes = paRes;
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

    public String getPaRes() {
        return PaRes;
    }

    public String getThreeDSecureToken() {
        return ThreeDSecureToken;
    }

    public String getTransactionId() {
        return TransactionId;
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

    public void setPaRes(String paRes) {
        PaRes = paRes;
    }

    public void setThreeDSecureToken(String threeDSecureToken) {
        ThreeDSecureToken = threeDSecureToken;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
