package com.brivono.fs.trframework;

/** The step of a key session. */
public enum SessionStep {
    Idle,
    Authenticate,
    ObtainKey,
    UpdateRtc,
    Done
}
