package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition

import ag.app.android.view.Base.BaseFragment

/**
 * The step between choosing a room and the next part of the flow (written minimal for the payment
 * page's shared click handler, which closes it with back; the hotel part completes it).
 */
open class ChooseRoomTransitionFragment : BaseFragment()
