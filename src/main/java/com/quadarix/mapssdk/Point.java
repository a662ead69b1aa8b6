package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/** A GeoJSON point: coordinates are [lng, lat] or [lng, lat, z]. */
public class Point extends Geometry {
    @SerializedName("coordinates")
    public double[] coordinates;

    private transient LatLng latLng;

    public Point() {
        this.type = POINT;
        this.iType = TYPE_POINT;
    }

    public Point(double lat, double lng, double z) {
        this();
        this.coordinates = new double[]{lng, lat, z};
    }

    public double getLat() {
        return coordinates[LAT];
    }

    public double getLng() {
        return coordinates[LNG];
    }

    public double getZIndex() {
        return coordinates.length > Z ? coordinates[Z] : 0;
    }

    public LatLng getLatLng() {
        if (latLng == null) {
            latLng = new LatLng(getLat(), getLng());
        }
        return latLng;
    }

    @Override
    public void prepare() {
        latLng = null;
    }

    /** A point has no area, so nothing lies inside it. */
    @Override
    public boolean isInside(LatLng ll) {
        return false;
    }
}
