/*
 * Gathers seven Strings into one Serializable request: four result values (redirect result, 3DS
 * result, payload and payment data) and three ids (hotel, bill and payment). Fields are public and
 * also have getters and setters, so both routes reach the same storage.
 */
package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

public class AdyenPaymentResultRequest implements Serializable {
    public AdyenPaymentResultRequest() {
    }

    /**
     * All seven parameters are Strings taken positionally, so every call must keep the order
     * redirect, 3DS, payload, payment data, hotel, bill, payment. Nothing here checks any of them
     * for null.
     */
    public AdyenPaymentResultRequest(String redirectResult, String threeDSResult, String payload,
                                     String paymentData, String hotelId, String billId,
                                     String paymentId) {
        RedirectResult = redirectResult;
        ThreeDSResult = threeDSResult;
        Payload = payload;
        PaymentData = paymentData;
        HotelId = hotelId;
        BillId = billId;
        PaymentId = paymentId;
    }

    /**
     * These start null when the no-arg constructor is used, so a partly filled request carries
     * nulls for every value not set.
     */
    public String RedirectResult;
    public String ThreeDSResult;
    public String Payload;
    public String PaymentData;
    public String HotelId;
    public String BillId;
    public String PaymentId;

    public String getBillId() {
        return BillId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getPayload() {
        return Payload;
    }

    public String getPaymentData() {
        return PaymentData;
    }

    public String getPaymentId() {
        return PaymentId;
    }

    public String getRedirectResult() {
        return RedirectResult;
    }

    public String getThreeDSResult() {
        return ThreeDSResult;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setPayload(String payload) {
        Payload = payload;
    }

    public void setPaymentData(String paymentData) {
        PaymentData = paymentData;
    }

    public void setPaymentId(String paymentId) {
        PaymentId = paymentId;
    }

    public void setRedirectResult(String redirectResult) {
        RedirectResult = redirectResult;
    }

    public void setThreeDSResult(String threeDSResult) {
        ThreeDSResult = threeDSResult;
    }
}
