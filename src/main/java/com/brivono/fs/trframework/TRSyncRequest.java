/*
 * Holds the settings for one sync: its type, location provider, error delegate, timeout and end
 * time.
 */
package com.brivono.fs.trframework;

public final class TRSyncRequest {

    public TRSyncType syncType;
    public TRSyncGeoLocationProvider locationProvider;
    public TRFramework.TRErrorDelegate errorDelegate;
    public long timeout;
    /** When the sync finished, successfully or not. */
    public long endTime;

    public TRSyncRequest(final TRSyncType syncType) {
        this.syncType = syncType;
    }

    /**
     * Only the two geocache sync types need a location; every other type returns false.
     */
    public boolean needsLocation() {
        switch(syncType) {
            case GeocacheDownload:
            case GeocacheUpload:
                return true;
        }
        return false;
    }
}
