/*
 * Holds what the room service callbacks share: the last menu received, the PoS API, the payment
 * database and a Gson instance. The last three are field-injected by the injection framework.
 */
package ag.app.android.view.inRoomDining.roomService

import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.mvp.BasePresenter

import com.google.gson.Gson

import javax.inject.Inject

class RoomServicePresenter @Inject constructor(): BasePresenter<RoomServiceView>() {

    var menu: RoomServiceMenuModel? = null

    @Inject
    lateinit var poSApi: PoSApi

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var gson: Gson

}
