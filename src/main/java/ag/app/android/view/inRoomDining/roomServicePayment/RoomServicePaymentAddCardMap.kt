/*
 * Map built with a single entry, "DidTapAddCard" to 1, added at construction.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

class RoomServicePaymentAddCardMap : HashMap<String, Int>() {
    init {
        put("DidTapAddCard", 1)
    }
}
