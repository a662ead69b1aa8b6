/*
 * Holds the answer to a 3-D Secure lookup: transaction ids, the protocol version, an optional
 * challenge, an optional Adyen challenge, a Receipt, a result code and a completion flag.
 * isPaymentCompleted and showChallenge read separate fields, so both can be true or both false at
 * the same time. Neither constructor sets PaymentId; only its setter does.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.adyen.AdyenChallengeResponse;

import com.adyen.checkout.components.model.payments.response.Action;

import java.io.Serializable;

public class ThreeDSecureLookupResponse implements Serializable
{
    private String PaymentId;
    private String TransactionId;
    private String DirectoryServerTransactionId;
    private ThreeDSecureChallengeResponse LookupChallengeResponse;
    private String ThreeDSVersion;
    private AdyenChallengeResponse AdyenChallengeResponse;
    private Receipt Receipt;
    private String ResultCode;
    private boolean PaymentCompleted;


    /**
     * Leaves every reference null and PaymentCompleted false.
     */
    public ThreeDSecureLookupResponse()
    {
    }

    /**
     * Stores the transaction ids, the lookup challenge, the version, the receipt and the
     * completion flag. AdyenChallengeResponse, ResultCode and PaymentId stay null.
     */
    public ThreeDSecureLookupResponse(String transactionId, String directoryServerTransactionId, ThreeDSecureChallengeResponse lookupChallengeResponse, ThreeDSecureFrictionlessResponse frictionlessResponse, String threeDSVersion, Receipt receipt, Action adyenAction, boolean paymentCompleted)
    {
        TransactionId = transactionId;
        DirectoryServerTransactionId = directoryServerTransactionId;
        LookupChallengeResponse = lookupChallengeResponse;
        ThreeDSVersion = threeDSVersion;
        Receipt = receipt;
        PaymentCompleted = paymentCompleted;
    }

    /**
     * Adds AdyenChallengeResponse and ResultCode to what the other constructor stores. The receipt
     * arrives as billData and is stored in Receipt. threeDSVersion is fifth in the other
     * constructor but sixth here, so check each position when switching between them.
     */
    public ThreeDSecureLookupResponse(String transactionId, String directoryServerTransactionId, ThreeDSecureChallengeResponse lookupChallengeResponse, ThreeDSecureFrictionlessResponse frictionlessResponse, AdyenChallengeResponse adyenChallengeResponse, String threeDSVersion, Receipt billData, String resultCode, boolean paymentCompleted)
    {
        TransactionId = transactionId;
        DirectoryServerTransactionId = directoryServerTransactionId;
        LookupChallengeResponse = lookupChallengeResponse;
        ThreeDSVersion = threeDSVersion;
        AdyenChallengeResponse = adyenChallengeResponse;
        Receipt = billData;
        ResultCode = resultCode;
        PaymentCompleted = paymentCompleted;
    }


    public AdyenChallengeResponse getAdyenChallengeResponse()
    {
        return AdyenChallengeResponse;
    }

    public String getDirectoryServerTransactionId()
    {
        return DirectoryServerTransactionId;
    }

    public ThreeDSecureChallengeResponse getLookupChallengeResponse()
    {
        return LookupChallengeResponse;
    }

    public String getPaymentId()
    {
        return PaymentId;
    }

    public Receipt getReceipt()
    {
        return Receipt;
    }

    public String getResultCode()
    {
        return ResultCode;
    }

    public String getThreeDSVersion()
    {
        return ThreeDSVersion;
    }

    public String getTransactionId()
    {
        return TransactionId;
    }

    /**
     * Independent of showChallenge and of ResultCode. A response can report completed and still
     * hold a challenge.
     */
    public boolean isPaymentCompleted()
    {
        return PaymentCompleted;
    }

    /**
     * True only when LookupChallengeResponse is non-null; an Adyen challenge alone does not count.
     * For example, a response with AdyenChallengeResponse set and LookupChallengeResponse null
     * returns false, so the Adyen case needs its own getAdyenChallengeResponse check.
     */
    public boolean showChallenge()
    {
        return LookupChallengeResponse != null;
    }

    public void setAdyenChallengeResponse(AdyenChallengeResponse adyenChallengeResponse)
    {
        AdyenChallengeResponse = adyenChallengeResponse;
    }

    public void setDirectoryServerTransactionId(String directoryServerTransactionId)
    {
        DirectoryServerTransactionId = directoryServerTransactionId;
    }

    public void setLookupChallengeResponse(ThreeDSecureChallengeResponse lookupChallengeResponse)
    {
        LookupChallengeResponse = lookupChallengeResponse;
    }

    public void setPaymentCompleted(boolean paymentCompleted)
    {
        PaymentCompleted = paymentCompleted;
    }

    public void setPaymentId(String paymentId)
    {
        PaymentId = paymentId;
    }

    public void setReceipt(Receipt receipt)
    {
        Receipt = receipt;
    }

    public void setResultCode(String resultCode)
    {
        ResultCode = resultCode;
    }

    public void setThreeDSVersion(String threeDSVersion)
    {
        ThreeDSVersion = threeDSVersion;
    }

    public void setTransactionId(String transactionId)
    {
        TransactionId = transactionId;
    }
}
