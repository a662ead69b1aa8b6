// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the steps of a BLE session with a reader.
package com.assaabloy.mobilekeys.api.ble;

public enum SessionState {
    REQUESTING_MTU_UPDATE, REQUEST_CONNECTION_PRIORITY
}
