package com.telmerex.mobile.sdk.callback;

import com.telmerex.mobile.sdk.types.InterfaceState;
import com.telmerex.mobile.sdk.types.InterfaceStatus;
import com.telmerex.mobile.sdk.types.InterfaceType;

/** Told of reader sessions on a radio interface and of the interface's state. */
public interface SessionListener {
    void onStateChanged(long sessionId, InterfaceState state, InterfaceType interfaceType);

    void onInterfaceStatusChanged(InterfaceType interfaceType, InterfaceStatus status);

    void onActivity(long sessionId, InterfaceState state, InterfaceType interfaceType);
}
