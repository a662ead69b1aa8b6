package com.quadarix.mapssdk;

import java.util.List;

public interface MPLocationSource {
    List<MPLocation> getLocations();

    void addLocationsObserver(MPLocationsObserver observer);

    void removeLocationsObserver(MPLocationsObserver observer);

    MPLocationSourceStatus getStatus();

    int getSourceId();

    void clearCache();

    void terminate();
}
