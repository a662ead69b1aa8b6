// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): told when the keys on the device change.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysListener {
    void onMobileKeysChanged(int reason);
}
