package com.brivono.fs.trframework;

import com.adyen.checkout.card.DeviceDiscoveryDelegate;

public final class NoDeviceFoundTimerDelegate extends Object implements UUTimer.TimerDelegate
{

    public final TRDeviceScanner scanner;

    public NoDeviceFoundTimerDelegate(TRDeviceScanner scanner)
    {

        super();

        this.scanner = scanner;
        
    }
    
    @Override
    public final void onTimer()
    {

        // Does nothing once stopDiscovery has cleared the request. Anything thrown, including a
        // failed cast of its framework, is swallowed and the sync is skipped.
        TRDiscoveryRequest discoveryRequest = scanner.discoveryRequest;
        if (discoveryRequest != null)
        {
            try
            {
                DeviceDiscoveryDelegate cardViewDelegate = discoveryRequest.cardViewDelegate;
                if (cardViewDelegate != null) {
                    TRFramework framework = (TRFramework) cardViewDelegate.framework;
                    // No device was found: reset the last credential sync time and trigger a sync.
                    ((TRDatabase) DatabaseHelper.instance).setLong("last_credential_sync_time", 0L);
                    framework.triggerAutoSync("TRSyncTriggerAfterNoDevicesFound");
                }
            }
            catch (Exception x)
            {
            }
        }
        
    }

}
