// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): how an opening ended.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS, OUT_OF_RANGE, REJECTED, BLUETOOTH_COMMUNICATION_FAILED, TIMED_OUT, BUSY
}
