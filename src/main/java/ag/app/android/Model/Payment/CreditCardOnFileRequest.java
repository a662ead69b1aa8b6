/*
 * Serializable pair of a booking id and a card id. The no-argument constructor leaves both null,
 * and the other sets them in that order.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class CreditCardOnFileRequest implements Serializable {

    private String BookingId;
    private String CardId;


    public CreditCardOnFileRequest() {
    }

    public CreditCardOnFileRequest(String bookingId, String cardId) {
        BookingId = bookingId;
        CardId = cardId;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getCardId() {
        return CardId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

}
