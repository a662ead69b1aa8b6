package com.brivono.fs.trframework;

import ag.app.android.view.Hotel.Dashboard.RoomKey.DoorsChangedDelegate;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityDiscoveryDelegate;

import android.util.Log;

import java.util.ArrayList;

/**
 * Used in notifyDiscoveryResults to notify the doors changed delegate when run on the main thread.
 */
public final class DevicesChangedNotifier implements Runnable {

    public final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate;
    public final ArrayList devices;

    public DevicesChangedNotifier(final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate, final ArrayList devices)
    {
        this.discoveryDelegate = discoveryDelegate;
        // Holds the caller's list itself, the one built by resolveDevicesForRequest.
        this.devices = devices;
    }

    @Override
    public final void run()
    {

        try
        {
            final ArrayList devices = this.devices;
            // Both casts must succeed. A delegate other than OnityDiscoveryDelegate fails silently in the
            // outer catch, while a listener of another class is caught and logged as
            // safeNotify.DeviceListDelegate.
            OnityUtils.DeviceListDelegate delegate = ((OnityDiscoveryDelegate) this.discoveryDelegate).doorsChangedDelegate;
            if (delegate != null) {
                try {
                    ((DoorsChangedDelegate) delegate).onComplete(devices);
                } catch (Exception e) {
                    Log.d("DKFramework", "safeNotify.DeviceListDelegate", e);
                }
            }
        }
        catch (final Exception x)
        {
        }

    }
}
