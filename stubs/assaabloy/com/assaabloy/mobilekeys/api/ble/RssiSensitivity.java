// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): how near a reader must be.
package com.assaabloy.mobilekeys.api.ble;

public enum RssiSensitivity {
    LOW, NORMAL, HIGH
}
