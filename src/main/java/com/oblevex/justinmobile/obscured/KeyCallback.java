/*
 * Callback contract for a device descriptor, sending a MobileKey with a session callback, and
 * closing.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

public interface KeyCallback {

    void setCallback(DeviceDescriptor deviceDescriptor);

    void sendKey(MobileKey mobileKey, SessionCallback sessionCallback);

    void close();

}
