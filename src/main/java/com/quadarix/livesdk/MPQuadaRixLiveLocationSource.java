package com.quadarix.livesdk;

import com.quadarix.mapssdk.MPLocation;
import com.quadarix.mapssdk.MPLocationSource;
import com.quadarix.mapssdk.MPLocationSourceStatus;
import com.quadarix.mapssdk.MPLocationsObserver;

import java.util.ArrayList;
import java.util.List;

/** The source of locations that live data moves; it holds the locations that updates have given. */
public class MPQuadaRixLiveLocationSource implements MPLocationSource {
    private final List<MPLocation> locations = new ArrayList<>();
    private final List<MPLocationsObserver> observers = new ArrayList<>();

    @Override
    public List<MPLocation> getLocations() {
        return locations;
    }

    @Override
    public void addLocationsObserver(MPLocationsObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeLocationsObserver(MPLocationsObserver observer) {
        observers.remove(observer);
    }

    @Override
    public MPLocationSourceStatus getStatus() {
        return MPLocationSourceStatus.AVAILABLE;
    }

    @Override
    public int getSourceId() {
        return 51967;
    }

    @Override
    public void clearCache() {
        locations.clear();
    }

    @Override
    public void terminate() {
        observers.clear();
    }
}
