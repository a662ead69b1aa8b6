package ag.app.android.view.Hotel.Dashboard.RoomKey;

/**
 * Implemented by the activity that hosts a key sheet; the sheet calls it when it closes so the
 * host can ask for an app rating after a key was used.
 */
public interface RoomKeyFinishedListener {
    void triggerRateAppForKey();
}
