package com.brivono.fs.trframework;

/** Which beacons the scanner writes to tr_beacon: none, each address once, or all. */
public enum TRBeaconLoggingMode {
    Off,
    First,
    All
}
