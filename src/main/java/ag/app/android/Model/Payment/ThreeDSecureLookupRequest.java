/*
 * Carries the request for a 3-D Secure lookup on a bill, in two shapes. One sends a full
 * PaymentMethod object with a ReturnUrl. The other refers to a card by CardId, with a
 * CardinalSessionId and a GuaranteeType and optionally a guest note. Whichever constructor is
 * used, the fields of the other shape stay null, so code reading the request must not expect them.
 * Every field also has a setter, so an instance can start empty and be filled step by step.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillingAddress;

import java.io.Serializable;

public class ThreeDSecureLookupRequest implements Serializable
{
    private String CardinalSessionId;
    private String BillId;
    private String PhoneNumber;
    private String PaymentMethodType;
    /**
     * Typed Object, so any value is accepted. If the request is Java-serialized, the runtime class
     * of this value must itself be Serializable, or writing throws NotSerializableException.
     */
    private Object PaymentMethod;
    private String CardId;
    private BillingAddress BillingAddress;
    private String Cvc;
    private String ReturnUrl;
    private String GuaranteeType;
    private String GuestNote;


    public ThreeDSecureLookupRequest()
    {
    }

    /**
     * Builds the payment-method shape. It sets PaymentMethod and ReturnUrl and leaves
     * CardinalSessionId, CardId, GuaranteeType and GuestNote null.
     */
    public ThreeDSecureLookupRequest(String billId, String phoneNumber, String paymentMethodType, Object paymentMethod, BillingAddress billingAddress, String cvc, String returnUrl)
    {
        BillId = billId;
        PhoneNumber = phoneNumber;
        PaymentMethodType = paymentMethodType;
        PaymentMethod = paymentMethod;
        BillingAddress = billingAddress;
        Cvc = cvc;
        ReturnUrl = returnUrl;
    }

    /**
     * Builds the card-id shape without a guest note, leaving PaymentMethod and ReturnUrl null.
     * Here billingAddress is the last argument, while in the payment-method constructor it comes
     * before cvc.
     */
    public ThreeDSecureLookupRequest(String cardinalSessionId, String billId, String phoneNumber, String paymentMethodType, String cardId, String cvc, String guaranteeType, BillingAddress billingAddress)
    {
        CardinalSessionId = cardinalSessionId;
        BillId = billId;
        PhoneNumber = phoneNumber;
        PaymentMethodType = paymentMethodType;
        CardId = cardId;
        Cvc = cvc;
        GuaranteeType = guaranteeType;
        BillingAddress = billingAddress;
    }

    /**
     * Same as the eight-argument form with GuestNote appended. The first eight arguments keep the
     * same order, so adding a note only means adding one final argument.
     */
    public ThreeDSecureLookupRequest(String cardinalSessionId, String billId, String phoneNumber, String paymentMethodType, String cardId, String cvc, String guaranteeType, BillingAddress billingAddress, String guestNote)
    {
        CardinalSessionId = cardinalSessionId;
        BillId = billId;
        PhoneNumber = phoneNumber;
        PaymentMethodType = paymentMethodType;
        CardId = cardId;
        Cvc = cvc;
        GuaranteeType = guaranteeType;
        BillingAddress = billingAddress;
        GuestNote = guestNote;
    }

    public String getBillId()
    {
        return BillId;
    }

    public BillingAddress getBillingAddress()
    {
        return BillingAddress;
    }

    public String getCardId()
    {
        return CardId;
    }

    public String getCardinalSessionId()
    {
        return CardinalSessionId;
    }

    public String getCvc()
    {
        return Cvc;
    }

    public String getGuaranteeType()
    {
        return GuaranteeType;
    }

    public String getGuestNote()
    {
        return GuestNote;
    }

    /**
     * Returns whatever was stored, typed as Object. The caller must cast it to the type that was
     * set, and a wrong cast fails at run time with ClassCastException.
     */
    public Object getPaymentMethod()
    {
        return PaymentMethod;
    }

    public String getPaymentMethodType()
    {
        return PaymentMethodType;
    }

    public String getPhoneNumber()
    {
        return PhoneNumber;
    }

    public String getReturnUrl()
    {
        return ReturnUrl;
    }

    public void setBillId(String billId)
    {
        BillId = billId;
    }

    public void setBillingAddress(BillingAddress billingAddress)
    {
        BillingAddress = billingAddress;
    }

    public void setCardId(String cardId)
    {
        CardId = cardId;
    }

    public void setCardinalSessionId(String cardinalSessionId)
    {
        CardinalSessionId = cardinalSessionId;
    }

    public void setCvc(String cvc)
    {
        Cvc = cvc;
    }

    public void setGuaranteeType(String guaranteeType)
    {
        GuaranteeType = guaranteeType;
    }

    public void setGuestNote(String guestNote)
    {
        GuestNote = guestNote;
    }

    public void setPaymentMethod(Object paymentMethod)
    {
        PaymentMethod = paymentMethod;
    }

    public void setPaymentMethodType(String paymentMethodType)
    {
        PaymentMethodType = paymentMethodType;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        PhoneNumber = phoneNumber;
    }

    public void setReturnUrl(String returnUrl)
    {
        ReturnUrl = returnUrl;
    }
}
