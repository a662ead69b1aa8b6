package ag.app.android.view.Hotel.RoomUpselling;

/**
 * Room choice contexts; appending keeps existing ordinals, reordering changes them.
 */
public enum ChooseRoomCommons$ChooseRoomContexts {

    Upgrade,

    Choose,

    All

}
