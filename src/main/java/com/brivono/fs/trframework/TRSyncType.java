package com.brivono.fs.trframework;

/** What a sync with the server exchanges. */
public enum TRSyncType {
    TRSyncTypeFull,
    TRSyncTypeActivity,
    GeocacheDownload,
    GeocacheUpload
}
