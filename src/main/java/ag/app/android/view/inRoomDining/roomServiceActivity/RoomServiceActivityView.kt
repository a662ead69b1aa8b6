package ag.app.android.view.inRoomDining.roomServiceActivity

import ag.app.android.mvp.View

/**
 * The room service host screen, as the flow's result page sees it (it closes the flow).
 */
interface RoomServiceActivityView : View
