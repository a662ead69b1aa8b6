// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): what the reader scan looks for.
package com.assaabloy.mobilekeys.api.ble;

public final class ScanConfiguration {
    private final OpeningTrigger rootOpeningTrigger = new OpeningTrigger();
    private int[] lockServiceCodes = new int[0];
    private ScanMode scanMode;
    private RssiSensitivity rssiSensitivity;

    public void setLockServiceCodes(int... lockServiceCodes) {
        this.lockServiceCodes = lockServiceCodes;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setRssiSensitivity(RssiSensitivity rssiSensitivity) {
        this.rssiSensitivity = rssiSensitivity;
    }

    public OpeningTrigger getRootOpeningTrigger() {
        return rootOpeningTrigger;
    }
}
