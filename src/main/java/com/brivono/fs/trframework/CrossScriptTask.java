package com.brivono.fs.trframework;

/** What a device session is opened for. */
public enum CrossScriptTask {
    Authenticate,
    RequestOpen,
    UpdateRtc
}
