/*
 * Carries what is needed to pay a bill: bill and card ids, phone number, a boxed total balance,
 * the payment method type, an optional CVC and guarantee type, a ThreeDSecureResult and a billing
 * address. The static asV6Request builds the card-payment variant with the last four parts left
 * null, while the nine-argument constructor sets every field. The no-argument constructor leaves
 * all fields null, including TotalBalance.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillingAddress;

import java.io.Serializable;

public class PayBillRequest implements Serializable {

    private BillingAddress BillingAddress;
    private ThreeDSecureResult ThreeDSecureResult;
    private String BillId;
    private String CardId;
    private String Cvc;
    private String GuaranteeType;
    private String PaymentMethodType;
    private String PhoneNumber;
    /**
     * Stored as a boxed Double, so it can be null. Unboxing an unset getTotalBalance() into a
     * double throws NullPointerException.
     */
    private Double TotalBalance;

    public PayBillRequest() {
    }

    /**
     * A pay-bill request for the V6 payment api: the bill, the payer's phone number, the amount and
     * the stored card to charge, paid now by credit card.
     */
    public static PayBillRequest asV6Request(String billId, String phoneNumber, double totalBalance, String cardId) {
        // The constructor takes cardId before phoneNumber, the reverse of this method's
        // parameters, so the arguments are reordered here. totalBalance is autoboxed, and the cvc,
        // guaranteeType, ThreeDSecureResult and billingAddress slots get null.
        return new PayBillRequest(billId, cardId, phoneNumber, totalBalance, "CreditCard", null, null, null, null);
    }

    /**
     * Arguments fill the fields in this order. Swapping adjacent String parameters, such as cardId
     * and phoneNumber, still compiles, so argument order must be checked by hand.
     */
    public PayBillRequest(String billId, String cardId, String phoneNumber, Double totalBalance, String paymentMethodType, String cvc, String guaranteeType, ThreeDSecureResult threeDSecureResult, BillingAddress billingAddress) {
        BillId = billId;
        CardId = cardId;
        PhoneNumber = phoneNumber;
        TotalBalance = totalBalance;
        PaymentMethodType = paymentMethodType;
        Cvc = cvc;
        GuaranteeType = guaranteeType;
        ThreeDSecureResult = threeDSecureResult;
        BillingAddress = billingAddress;
    }

    public String getBillId() {
        return BillId;
    }

    public BillingAddress getBillingAddress() {
        return BillingAddress;
    }

    public String getCardId() {
        return CardId;
    }

    public String getCvc() {
        return Cvc;
    }

    public String getGuaranteeType() {
        return GuaranteeType;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public ThreeDSecureResult getThreeDSecureResult() {
        return ThreeDSecureResult;
    }

    public Double getTotalBalance() {
        return TotalBalance;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setCvc(String cvc) {
        Cvc = cvc;
    }

    public void setGuaranteeType(String guaranteeType) {
        GuaranteeType = guaranteeType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setThreeDSecureResult(ThreeDSecureResult threeDSecureResult) {
        ThreeDSecureResult = threeDSecureResult;
    }

    public void setTotalBalance(Double totalBalance) {
        TotalBalance = totalBalance;
    }
}
