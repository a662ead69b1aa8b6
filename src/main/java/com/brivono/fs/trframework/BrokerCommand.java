package com.brivono.fs.trframework;

/** The command a session carries out on the lock once authenticated. */
public enum BrokerCommand {
    ObtainKey,
    RemoteRtcUpdate
}
