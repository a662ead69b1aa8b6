// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): whether the scan that opens readers is running.
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningTrigger {
    public boolean started;

    public boolean isStarted() {
        return started;
    }
}
