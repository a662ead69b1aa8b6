// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): how the reader scan trades battery for speed.
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE, OPTIMIZE_POWER
}
