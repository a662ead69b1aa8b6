package com.brivono.fs.trframework;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityDiscoveryDelegate;

/**
 * Used in notifyDiscoveryError to notify the scan error delegate when run on the main thread.
 */
public final class ScanErrorNotifier implements Runnable {

    public final TRDiscoveryRequest.TRDiscoveryDelegate delegate;
    public final TRError error;

    public ScanErrorNotifier(final TRDiscoveryRequest.TRDiscoveryDelegate delegate, final boolean isFatal, final TRError error)
    {
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public final void run()
    {

        try
        {
            // Only an OnityDiscoveryDelegate delegate receives the error; with any other type, or if
            // delivery throws, the error is silently dropped.
            OnityUtils.safeNotify(((OnityDiscoveryDelegate) this.delegate).scanErrorDelegate, this.error);
        }
        catch (final Exception x)
        {
        }

    }
}
