package com.brivono.fs.trframework;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityDiscoveryDelegate;

import android.util.Log;

/**
 * Notifies the scan started delegate when run on the main thread.
 */
public final class ScanStartedNotifier implements Runnable {

    public final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate;

    public ScanStartedNotifier(final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate)
    {
        this.discoveryDelegate = discoveryDelegate;
    }

    @Override
    public final void run()
    {

        try
        {
            // Only an OnityDiscoveryDelegate delegate is served; any other type fails the cast and nothing
            // is notified. A throwing callback is logged and does not escape run().
            OnityUtils.VoidDelegate delegate = ((OnityDiscoveryDelegate) this.discoveryDelegate).scanStartedDelegate;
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
