package com.quadarix.mapssdk;

/** Makes the (unstarted) thread that fetches a location source's data. */
final class LocationFetchThreads {
    public static Thread newThread(Runnable task) {
        return new Thread(task, "QuadaRixLocationFetch");
    }
}
