package ag.app.android.view.HomeScreen.Connect.NFCSharing;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * The screen that shares a booking by NFC: it serves the given link from the emulated tag.
 */
public interface NFCSharingView extends View, Error {
    void startNFCService(String shareLink);
}
