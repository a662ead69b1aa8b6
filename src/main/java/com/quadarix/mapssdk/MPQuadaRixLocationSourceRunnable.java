/*
 * Runnable that the fetch thread created in startLoading executes; run passes the stored result
 * listener to the source's requestLocations on that thread.
 */
package com.quadarix.mapssdk;

class MPQuadaRixLocationSourceRunnable implements Runnable {
    final private MPQuadaRixLocationSource source;
    final private OnResultReadyListener resultListener;

    @Override
    public void run() {
        source.requestLocations(resultListener);
    }

    MPQuadaRixLocationSourceRunnable(MPQuadaRixLocationSource s, OnResultReadyListener r) {
        source = s;
        resultListener = r;
    }
}
