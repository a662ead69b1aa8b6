/*
 * Runnable posted to the main thread to report a door-open result. The device argument is not
 * kept. It logs the outcome, refreshes the key with an activity sync type only on success, then
 * passes the error, null on success, to the inner delegate.
 */
package com.brivono.fs.trframework;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityOpenDoorDelegate;

import android.util.Log;

public final class DeviceActionNotifier implements Runnable {
    public final TRFramework.TRDeviceActionDelegate delegate;
    public final TRError error;

    public DeviceActionNotifier(final TRFramework.TRDeviceActionDelegate delegate, final TRDevice device, final TRError error) {
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public void run() {
        final boolean success = error == null;
        // The cast requires every delegate routed here to be an OnityOpenDoorDelegate; any other
        // type throws ClassCastException.
        final OnityOpenDoorDelegate openDoorDelegate = (OnityOpenDoorDelegate) delegate;
        Log.d("DKFramework", "Open door finished, success: " + success + ", error: " + OnityUtils.errToString(error));
        if (success) {
            OnityUtils.updateKey(true, TRSyncType.TRSyncTypeActivity, null);
        }
        OnityUtils.safeNotify(openDoorDelegate.delegate, error);
    }
}
