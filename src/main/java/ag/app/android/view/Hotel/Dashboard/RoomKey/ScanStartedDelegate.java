package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

/**
 * Delegate for implementing an action when VoidDelegate is called.
 */
public class ScanStartedDelegate implements OnityUtils.VoidDelegate {

    private final OnityKeyPresenter presenter;

    public ScanStartedDelegate(final OnityKeyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Scan start changes no presenter state. It only logs, through the presenter's logger and the
     * Android log.
     */
    @Override
    public void onComplete() {
        // Started scanning, just log the message
        presenter.logger.logI(String.format("%s: %s", "OnityKeyTag", "Scan Started"));
        Log.d("OnityKeyPresenter", "Scanning started");
    }
}
