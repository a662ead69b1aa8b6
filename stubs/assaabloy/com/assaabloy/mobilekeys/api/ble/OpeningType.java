// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): how a reader is opened.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    SEAMLESS, PROXIMITY
}
