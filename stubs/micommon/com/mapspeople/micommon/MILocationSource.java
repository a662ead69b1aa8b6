// Stand-in for the native micommon location library: a source of locations for the engine.
package com.mapspeople.micommon;

import java.util.ArrayList;

public abstract class MILocationSource {
    public abstract int sourceId();

    public abstract ArrayList<MILocation> getLocations();

    public abstract void addLocationsObserver(MILocationsObserver observer);

    public abstract void removeLocationsObserver(MILocationsObserver observer);

    public abstract MILocationSourceStatus status();
}
