package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

/** The user's position from a positioning provider, with its floor when known. */
public class PositionResult {
    private final LatLng latLng;
    private final Integer floor;

    public PositionResult(LatLng latLng, Integer floor) {
        this.latLng = latLng;
        this.floor = floor;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean hasFloor() {
        return floor != null;
    }

    public int getFloor() {
        return floor != null ? floor : 0;
    }
}
