/*
 * Callbacks a key-choosing sheet exposes for closing itself, setting its title and handling back.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

public interface ChooseKeySheetView {
    void dismissSheet();

    void setNavbar(String pageTitle);

    void backPressed();
}
