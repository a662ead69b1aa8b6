package ag.app.android.view.inRoomDining.roomService

import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.mvp.View
import ag.app.android.view.GenericInterfaces.Error
import ag.app.android.view.GenericInterfaces.Loading

/**
 * The room service menu with the guest's order; errors reach it through Error.
 */
interface RoomServiceView : View, Loading, Error {
    fun setup(menu: RoomServiceMenuModel?)

    fun onOrderPlacedSuccess(orderId: String?, billId: String?)
}
