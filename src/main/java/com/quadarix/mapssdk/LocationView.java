package com.quadarix.mapssdk;

/** The drawn state of a location on the map: which parts are resolved and which need redrawing. */
final class LocationView {
    public int resolvedFlags;
    public int pendingFlags;

    public void invalidate(int flags) {
        pendingFlags |= flags;
        resolvedFlags &= ~flags;
    }
}
