package com.brivono.fs.trframework;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityDiscoveryDelegate;

import android.util.Log;

/**
 * Used in stopDiscovery to notify the scan ended delegate when run on the main thread.
 */
public final class ScanEndedNotifier implements Runnable {

    public final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate;

    public ScanEndedNotifier(final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate)
    {
        this.discoveryDelegate = discoveryDelegate;
    }

    @Override
    public final void run()
    {

        try
        {
            // The cast admits only an OnityDiscoveryDelegate delegate, and any other type is silently
            // skipped. Exceptions from the callback are logged rather than thrown.
            OnityUtils.VoidDelegate delegate = ((OnityDiscoveryDelegate) this.discoveryDelegate).scanEndedDelegate;
            if (delegate != null) {
                try {
                    delegate.onComplete();
                } catch (Exception e) {
                    Log.d("DKFramework", "safeNotify.VoidDelegate", e);
                }
            }
        }
        catch (final Exception x)
        {
        }

    }
}
