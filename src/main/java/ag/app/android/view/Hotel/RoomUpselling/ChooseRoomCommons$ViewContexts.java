package ag.app.android.view.Hotel.RoomUpselling;

/**
 * View contexts; appending keeps existing ordinals, reordering changes them.
 */
public enum ChooseRoomCommons$ViewContexts {

    Transition,
    FullScreen


}
