/*
 * Receives the Tesa lock library's logout reply. Through the controller's logger it writes an
 * information entry when networkConnected is true and an error entry when it is false.
 */
package ag.app.android.Control.NavigationDrawer;

import com.solravex.tesalocklibrary.TESALockLib;

public final class TesaLogoutListener implements TESALockLib.OnWebserviceResponseReceivedListener {

    public final NavigationDrawerController controller;

    public TesaLogoutListener(NavigationDrawerController controller) {
        this.controller = controller;
    }

    @Override
    public void onWebserviceResponseReceived(boolean networkConnected) {
        if (networkConnected) {
            controller.logger.logI("Logged out of tesa");
        } else {
            controller.logger.logE("couldn't log out of tesa");

        }

    }
}
