package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class LocationUpdateNotifier {
    // Singleton pattern
    private static LocationUpdateNotifier instance = null;

    // Properties
    public HashMap<String, MPLocation> pendingLocations = new HashMap<>();
    public OnWillUpdateLocationsOnMap listener;

    // Constructor - private to enforce singleton pattern
    private LocationUpdateNotifier() {
    }

    /**
     * Creates the shared instance lazily, without locking.
     */
    public static LocationUpdateNotifier getInstance() {
        if (instance == null)
            instance = new LocationUpdateNotifier();

        return instance;
    }

    /**
     * Forwards only the locations whose locationId is pending. Without a listener nothing happens
     * and the pending entries stay.
     */
    public final void notifyLocationsUpdated(List<MPLocation> locations) {
        if (this.listener == null) {
            return;
        }

        if (this.pendingLocations.size() == 0) {
            return;
        }

        final List<MPLocation> locationsToUpdate = new ArrayList<>(this.pendingLocations.size());

        for (MPLocation location : locations) {
            if (this.pendingLocations.containsKey(location.getId())) {
                locationsToUpdate.add(location);
                // Removed so that each pending location is reported once.
                this.pendingLocations.remove(location.getId());
            }
        }

        if (locationsToUpdate.size() > 0) {
            // The listener is called on the main thread and is read when the posted task runs; a
            // listener cleared meanwhile is not called.
            TaskRunner.postToMainThread(() -> {
                final OnWillUpdateLocationsOnMap listener = LocationUpdateNotifier.this.listener;
                if (listener != null) {
                    listener.willUpdateLocationsOnMap(locationsToUpdate);
                }
            });
        }
    }
}
