/*
 * Carries what is needed to authenticate a stored card against a bill: card, booking, hotel and
 * bill ids, the CVC, a CardinalSessionId and a billing address. The fields are public and most
 * also have accessors, so either path reaches the same value.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillingAddress;

import java.io.Serializable;

public class CreditCardAuthenticateRequest implements Serializable {

    public String CardId;
    public String BookingId;
    public String HotelId;
    public String CVC;
    /**
     * Has no getter or setter, so only the seven-argument constructor or direct field access sets
     * it.
     */
    public String BillId;
    public String CardinalSessionId;
    public BillingAddress BillingAddress;


    public CreditCardAuthenticateRequest() {
    }

    /**
     * Arguments follow the field order. The CVC parameter has the same name as the field, hence
     * this.CVC, and the no-argument constructor leaves all seven fields null.
     */
    public CreditCardAuthenticateRequest(String cardId, String bookingId, String hotelId, String CVC, String billId, String cardinalSessionId, BillingAddress billingAddress) {
        CardId = cardId;
        BookingId = bookingId;
        HotelId = hotelId;
        this.CVC = CVC;
        BillId = billId;
        CardinalSessionId = cardinalSessionId;
        BillingAddress = billingAddress;
    }

    public BillingAddress getBillingAddress() {
        return BillingAddress;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getCVC() {
        return CVC;
    }

    public String getCardId() {
        return CardId;
    }

    public String getCardinalSessionId() {
        return CardinalSessionId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCVC(String CVC) {
        this.CVC = CVC;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setCardinalSessionId(String cardinalSessionId) {
        CardinalSessionId = cardinalSessionId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }
}
