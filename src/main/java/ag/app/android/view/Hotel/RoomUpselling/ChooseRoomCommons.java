package ag.app.android.view.Hotel.RoomUpselling;

/**
 * Names shared by the room choosing screens.
 */
public final class ChooseRoomCommons {
    /**
     * View contexts; appending keeps existing ordinals, reordering changes them.
     */
    public enum ViewContexts {
        Transition,
        FullScreen
    }

    /**
     * Room choice contexts; appending keeps existing ordinals, reordering changes them.
     */
    public enum ChooseRoomContexts {
        Upgrade,
        Choose,
        All
    }
}
