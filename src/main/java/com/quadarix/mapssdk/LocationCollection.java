/*
 * Keeps the current set of locations keyed by id and, on each update, sorts incoming locations
 * into added, updated and deleted lists. An incoming location whose id is already known is merged
 * into the existing object. That object keeps its identity while its data, geometry and properties
 * are replaced and its cached render state is cleared. Unknown ids are added as new wrappers. The
 * id map is then rebuilt from only the updated and added objects, so ids absent from the new data
 * drop out.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class LocationCollection
{
    public List<MPLocation> addedLocations   = new ArrayList<>();
    public List<MPLocation> updatedLocations = new ArrayList<>();
    public List<String>     deletedLocations = new ArrayList<>();

    private HashMap<String, MPLocation> locationsIdMap = new HashMap<>();


    public LocationCollection()
    {
    }

    /**
     * The three change lists describe only the latest call; they are cleared first and read by
     * callers afterwards.
     */
    public final void update(List<Location> locations) {

        addedLocations.clear();
        deletedLocations.clear();
        updatedLocations.clear();


        List<MPLocation> newLocationlist = toMPLocations(locations);

        for (MPLocation location : newLocationlist) {
            MPLocation oldLocation = locationsIdMap.get(location.getId());
            if (oldLocation != null) {

                // Wipe out all previous state.
                oldLocation.cachedIcon = null;
                oldLocation.cachedLabelText = null;
                oldLocation.cachedLabelBitmap = null;
                // Sets the 0xe bits in stateFlags alongside dropping every cached icon, label,
                // marker and info window value.
                oldLocation.stateFlags |= 0xe;
                oldLocation.cachedMarkerOptions = null;
                oldLocation.cachedIconWidth = 0;
                oldLocation.cachedIconHeight = 0;
                oldLocation.cachedRuleRevision = 0;
                oldLocation.cachedInfoWindow = null;

                Location newLocation = location.locationData;
                // We replace the data, then merge the properties and reset status flags.
                oldLocation.locationData = newLocation;
                oldLocation.geometry = newLocation.geometry;
                oldLocation.mergeProperties(newLocation.properties, true);

                LocationView locationView = oldLocation.locationView;
                if ( locationView != null ) {
                    // When a view is attached, its pending flags are zeroed and it is invalidated
                    // with 3616.
                    locationView.pendingFlags = 0;
                    locationView.invalidate(3616);
                }

                updatedLocations.add(oldLocation);
            } else {
                addedLocations.add(location);
            }
        }

        // contains compares with MPLocation.equals, so which old entries count as deleted depends
        // on how that method defines equality.
        for (MPLocation entry : locationsIdMap.values()) {
            if (
                    !newLocationlist.contains(entry) &&
                            !addedLocations.contains(entry)
            ) {
                deletedLocations.add(entry.getId());
            }
        }

        // The map is rebuilt from the kept objects. Later lookups return the objects listed in
        // updatedLocations and addedLocations.
        List<MPLocation> keptLocations = new ArrayList<>(updatedLocations);
        keptLocations.addAll(addedLocations);
        rebuildIdMap(keptLocations);
    }

    /**
     * Initial load: every location is treated as added, and the update and deletion lists start
     * empty.
     */
    public LocationCollection(List<Location> locations)
    {
        List<MPLocation> newLocationList = toMPLocations(locations);
        rebuildIdMap(newLocationList);
        addedLocations = newLocationList;
    }

    private void rebuildIdMap(List<MPLocation> locations) {
        locationsIdMap.clear();
        for (MPLocation loc : locations) {
            locationsIdMap.put(loc.getId(), loc);
        }
    }

    /**
     * clearEmptyFields is called on each raw location, changing it in place before it is wrapped.
     */
    private static List<MPLocation> toMPLocations(List<Location> locations) {
        // Clear unassigned fields before wrapping each location
        List<MPLocation> newLocations = new ArrayList<>(locations.size());
        for (Location loc : locations) {
            loc.clearEmptyFields();
            newLocations.add(new MPLocation(loc));
        }
        return newLocations;
    }

    @Override
    public final String toString() {
        return "LocationCollection{" +
                "mAddedLocations=" + addedLocations +
                ", mUpdatedLocations=" + updatedLocations +
                ", mDeletedLocations=" + deletedLocations +
                ", mLocationsIdMap=" + locationsIdMap +
                '}';
    }

}
