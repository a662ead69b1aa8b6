package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class BuildingCollection implements MPModelBase {
    public List<Building> buildings;

    public BuildingCollection(List<Building> buildings) {
        this.buildings = buildings;
    }

    /** The building whose outline holds the given position, or null. */
    public Building getBuilding(LatLng latLng) {
        for (Building building : buildings) {
            if (building.isInside(latLng)) {
                return building;
            }
        }
        return null;
    }

    /** Clears the change flags of every building once their locations are built. */
    public final void clearFlags() {
        for (Building building : buildings) {
            building.flags &= ~Venue.STATUS_FIELDS_MASK;
        }
    }
}
