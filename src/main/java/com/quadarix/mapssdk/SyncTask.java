package com.quadarix.mapssdk;

/** A step of synchronising a data set, with its state. */
abstract class SyncTask {
    private volatile MPDataSetCacheTaskStatus status;

    public abstract void runSync(OnSyncTaskStartedListener onStarted, OnSyncTaskFinishedListener onFinished);

    public final void setStatus(MPDataSetCacheTaskStatus status) {
        this.status = status;
    }
}
