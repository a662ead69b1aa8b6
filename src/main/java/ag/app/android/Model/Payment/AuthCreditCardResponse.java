/*
 * Carries the result of authorizing a credit card: whether the card was added, whether a challenge
 * flow applies, and the strings that go with it (PaReq, AcsUrl and three transaction ids). Every
 * field is public and also has a getter and setter, so direct field access and the accessors read
 * and write the same value. The no-argument constructor leaves both flags false and all strings
 * null.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class AuthCreditCardResponse implements Serializable {
    public boolean CreditCardAdded;
    public boolean ChallengeFlow;
    public String PaReq;
    public String AcsUrl;
    public String AuthenticationTransactionId;
    public String TransactionId;
    public String DirectoryServerTransactionId;

    public AuthCreditCardResponse() {
    }

    /**
     * Arguments follow field declaration order: the two flags first, then PaReq, AcsUrl, and the
     * authentication, transaction and directory-server transaction ids.
     */
    public AuthCreditCardResponse(boolean creditCardAdded, boolean challengeFlow, String paReq, String acsUrl, String authenticationTransactionId, String transactionId, String directoryServerTransactionId) {
        CreditCardAdded = creditCardAdded;
        ChallengeFlow = challengeFlow;
        PaReq = paReq;
        AcsUrl = acsUrl;
        AuthenticationTransactionId = authenticationTransactionId;
        TransactionId = transactionId;
        DirectoryServerTransactionId = directoryServerTransactionId;
    }

    public String getAcsUrl() {
        return AcsUrl;
    }

    public String getAuthenticationTransactionId() {
        return AuthenticationTransactionId;
    }

    public String getDirectoryServerTransactionId() {
        return DirectoryServerTransactionId;
    }

    public String getPaReq() {
        return PaReq;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    /**
     * Returns false when never set, because an unset boolean field defaults to false.
     */
    public boolean isChallengeFlow() {
        return ChallengeFlow;
    }

    public boolean isCreditCardAdded() {
        return CreditCardAdded;
    }

    public void setAcsUrl(String acsUrl) {
        AcsUrl = acsUrl;
    }

    public void setAuthenticationTransactionId(String authenticationTransactionId) {
        AuthenticationTransactionId = authenticationTransactionId;
    }

    public void setChallengeFlow(boolean challengeFlow) {
        ChallengeFlow = challengeFlow;
    }

    public void setCreditCardAdded(boolean creditCardAdded) {
        CreditCardAdded = creditCardAdded;
    }

    public void setDirectoryServerTransactionId(String directoryServerTransactionId) {
        DirectoryServerTransactionId = directoryServerTransactionId;
    }

    public void setPaReq(String paReq) {
        PaReq = paReq;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
