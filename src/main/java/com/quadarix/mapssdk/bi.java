package com.quadarix.mapssdk;

/** Makes the (unstarted) thread that fetches a location source's data. */
final class bi {
    public static Thread d(Runnable task) {
        return new Thread(task, "QuadaRixLocationFetch");
    }
}
