package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

/**
 * Confirms a room service order: how it is paid (a Bill.PaymentDueType name) and for which
 * reservation.
 */
public class ConfirmOrderRequestModel implements Serializable {
    private String OrderId;
    private String PaymentDueType;
    private String Comment;
    private String ReservationNumber;

    public ConfirmOrderRequestModel(String orderId, String paymentDueType, String comment, String reservationNumber) {
        OrderId = orderId;
        PaymentDueType = paymentDueType;
        Comment = comment;
        ReservationNumber = reservationNumber;
    }
}
