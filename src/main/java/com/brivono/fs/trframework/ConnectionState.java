package com.brivono.fs.trframework;

/** A device session's connection; the first four are before the link is up (see ConnectionCallback). */
public enum ConnectionState {
    Disconnected,
    Connecting,
    ServiceDiscovery,
    CharNotificationSetup,
    Connected,
    Authenticating,
    Authenticated,
    Disconnecting;

    public final int code = ordinal();
}
