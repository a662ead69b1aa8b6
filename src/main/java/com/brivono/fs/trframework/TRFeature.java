package com.brivono.fs.trframework;

/** Features that depend on the server's API version; the first two need version 1. */
public enum TRFeature {
    TRFeatureRemoteRtcUpdate,
    TRFeatureBeaconLogging
}
