package com.telmerex.mobile.sdk.transport;

import com.telmerex.mobile.sdk.device.TransportType;

import java.util.UUID;

/** Told by a transport (BLE, HCE) of sessions with readers and of the interface's state. */
public interface TransportListener {
    void handleResponse(TransportType transportType, long sessionId, IdMode node, byte[] data, UUID uuid);

    void notifyStateChanged(TransportType transportType, long sessionId, IdMode node);

    void releaseSession(TransportType transportType, long sessionId, IdMode node, byte[] data, UUID uuid);

    void onInterfaceStateChanged(TransportType transportType, InterfaceEvent interfaceEvent);

    void notifyActivity(TransportType transportType, long sessionId, IdMode node);

    boolean hasSession(TransportType transportType, IdMode idMode);

    void onSessionClosed(TransportType transportType, UUID uuid);
}
