// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): starts and stops the scan for door readers and opens a reader.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public final class ReaderConnectionController {
    private final ScanConfiguration scanConfiguration = new ScanConfiguration();
    private boolean scanning;

    public ScanConfiguration getScanConfiguration() {
        return scanConfiguration;
    }

    public void startForegroundScanning(Notification notification) {
        scanning = true;
        scanConfiguration.getRootOpeningTrigger().started = true;
    }

    public void stopScanning() {
        scanning = false;
        scanConfiguration.getRootOpeningTrigger().started = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Without a radio no reader is ever found, so there is nothing to open. */
    public void openReader(Reader reader, OpeningType openingType) {
    }
}
