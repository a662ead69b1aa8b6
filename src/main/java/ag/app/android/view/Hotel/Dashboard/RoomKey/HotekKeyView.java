package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.mvp.View;

/**
 * The Hotek door key screen, told by its presenter how an unlock request ended.
 */
public interface HotekKeyView extends View {
    void onDoorUnlocked();

    void onDoorUnlockFailed();

    void hideLoading();
}
